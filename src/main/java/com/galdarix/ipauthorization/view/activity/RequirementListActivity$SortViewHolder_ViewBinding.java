/*
 * Binds the sort popup holder's list and background view from the given root by id, and clears
 * both fields on unbind. A missing id fails at bind time.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class RequirementListActivity$SortViewHolder_ViewBinding implements Unbinder {
  private RequirementListActivity.SortViewHolder target;

  @UiThread
  public RequirementListActivity$SortViewHolder_ViewBinding(
      RequirementListActivity.SortViewHolder target, View source) {
    this.target = target;

    // The list must be a RecyclerView, because the activity sets a layout manager and an adapter
    // on it.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.viewSortBg = Utils.findRequiredView(source, R.id.view_sort_bg, "field 'viewSortBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementListActivity.SortViewHolder target = this.target;
    // Repeat unbind calls throw once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.viewSortBg = null;
  }
}
