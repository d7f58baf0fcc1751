/*
 * Binds the four views of the category popup holder: the constructor finds each id in the given
 * root view and stores it in the holder's fields, and unbind clears those fields again. Each
 * lookup is required, so an id missing from the layout fails at bind time, with the field name in
 * the message.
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

public class RequirementListActivity$CategoryViewHolder_ViewBinding implements Unbinder {
  private RequirementListActivity.CategoryViewHolder target;

  @UiThread
  public RequirementListActivity$CategoryViewHolder_ViewBinding(
      RequirementListActivity.CategoryViewHolder target, View source) {
    // The target is kept only so that unbind can clear the same holder later.
    this.target = target;

    target.tflCategory = Utils.findRequiredViewAsType(source, R.id.tfl_category, "field 'tflCategory'", TagFlowLayout.class);
    target.tvResetCategory = Utils.findRequiredViewAsType(source, R.id.tv_reset_category, "field 'tvResetCategory'", TextView.class);
    target.tvConfirmCategory = Utils.findRequiredViewAsType(source, R.id.tv_confirm_category, "field 'tvConfirmCategory'", TextView.class);
    // The background view is stored as a plain View, so no cast is checked for it.
    target.viewCategoryBg = Utils.findRequiredView(source, R.id.view_category_bg, "field 'viewCategoryBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementListActivity.CategoryViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflCategory = null;
    target.tvResetCategory = null;
    target.tvConfirmCategory = null;
    target.viewCategoryBg = null;
  }
}
