/*
 * Fills the RecyclerView and SwipeRefreshLayout fields of SubDealListFragment from the inflated
 * layout by id, and clears them on unbind. findRequiredViewAsType fails if either view is missing
 * or has the wrong type.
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

public class SubDealListFragment_ViewBinding implements Unbinder {
  private SubDealListFragment target;

  @UiThread
  public SubDealListFragment_ViewBinding(SubDealListFragment target, View source) {
    this.target = target;

    target.rvDeal = Utils.findRequiredViewAsType(source, R.id.rv_deal, "field 'rvDeal'", RecyclerView.class);
    target.srlDeal = Utils.findRequiredViewAsType(source, R.id.srl_deal, "field 'srlDeal'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDealListFragment target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.rvDeal = null;
    target.srlDeal = null;
  }
}
