/*
 * Binds the filter popup holder: three tag layouts, the reset and confirm texts, and a background
 * view. Each is taken from the given root view by id and written into the holder's fields, and
 * unbind sets them back to null. Each lookup is required, so a missing id fails at bind time and
 * the field name is named in the message.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RequirementListActivity$FilterViewHolder_ViewBinding implements Unbinder {
  private RequirementListActivity.FilterViewHolder target;

  @UiThread
  public RequirementListActivity$FilterViewHolder_ViewBinding(
      RequirementListActivity.FilterViewHolder target, View source) {
    this.target = target;

    // Each tag layout is cast to TagFlowLayout, so a view of another type under that id fails here
    // instead of later.
    target.tflScope = Utils.findRequiredViewAsType(source, R.id.tfl_scope, "field 'tflScope'", TagFlowLayout.class);
    target.tflAptitude = Utils.findRequiredViewAsType(source, R.id.tfl_aptitude, "field 'tflAptitude'", TagFlowLayout.class);
    target.tflPublish = Utils.findRequiredViewAsType(source, R.id.tfl_publish, "field 'tflPublish'", TagFlowLayout.class);
    target.tvResetFilter = Utils.findRequiredViewAsType(source, R.id.tv_reset_filter, "field 'tvResetFilter'", TextView.class);
    target.tvConfirmFilter = Utils.findRequiredViewAsType(source, R.id.tv_confirm_filter, "field 'tvConfirmFilter'", TextView.class);
    target.viewFilterBg = Utils.findRequiredView(source, R.id.view_filter_bg, "field 'viewFilterBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementListActivity.FilterViewHolder target = this.target;
    // Unbind works only once. The target field is cleared before the views, so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflScope = null;
    target.tflAptitude = null;
    target.tflPublish = null;
    target.tvResetFilter = null;
    target.tvConfirmFilter = null;
    target.viewFilterBg = null;
  }
}
