/*
 * Fills the fragment's list and refresh-layout fields from the inflated layout and clears them
 * again in unbind. A lookup fails, naming the field, if the id is missing or the view has the
 * wrong type. No click listeners are attached, so unbind only nulls the fields. A second unbind
 * throws IllegalStateException because the target reference is cleared first.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class IndustryTrendsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind to detect a repeated call.
   */
  private IndustryTrendsFragment target;

  @UiThread
  public IndustryTrendsFragment_ViewBinding(IndustryTrendsFragment target, View source) {
    this.target = target;

    target.rvTrends = Utils.findRequiredViewAsType(source, R.id.rv_trends, "field 'rvTrends'", RecyclerView.class);
    target.srlTrends = Utils.findRequiredViewAsType(source, R.id.srl_trends, "field 'srlTrends'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryTrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrends = null;
    target.srlTrends = null;
  }
}
