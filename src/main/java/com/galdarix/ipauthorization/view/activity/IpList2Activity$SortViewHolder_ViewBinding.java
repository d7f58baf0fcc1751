/*
 * Binds the sort popup's list and background view into a SortViewHolder by id, and unbind nulls
 * both fields; calling unbind a second time throws because target is already cleared.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class IpList2Activity$SortViewHolder_ViewBinding implements Unbinder {
  private IpList2Activity.SortViewHolder target;

  @UiThread
  public IpList2Activity$SortViewHolder_ViewBinding(IpList2Activity.SortViewHolder target,
      View source) {
    this.target = target;

    // The RecyclerView lookup also checks the found view's type, while the background is fetched
    // as a plain View.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.viewSortBg = Utils.findRequiredView(source, R.id.view_sort_bg, "field 'viewSortBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IpList2Activity.SortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.viewSortBg = null;
  }
}
