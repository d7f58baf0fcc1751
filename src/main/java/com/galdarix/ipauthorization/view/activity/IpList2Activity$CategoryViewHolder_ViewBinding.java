/*
 * Binds the category popup's views into a CategoryViewHolder: the constructor looks up the tag
 * layout, the reset and confirm labels and the background view by id in the given root and stores
 * them in the holder's fields, and unbind nulls those fields again. The required lookups fail with
 * an exception if an id is absent from the layout.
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

public class IpList2Activity$CategoryViewHolder_ViewBinding implements Unbinder {
  private IpList2Activity.CategoryViewHolder target;

  @UiThread
  public IpList2Activity$CategoryViewHolder_ViewBinding(IpList2Activity.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.tflCategory = Utils.findRequiredViewAsType(source, R.id.tfl_category, "field 'tflCategory'", TagFlowLayout.class);
    target.tvResetCategory = Utils.findRequiredViewAsType(source, R.id.tv_reset_category, "field 'tvResetCategory'", TextView.class);
    target.tvConfirmCategory = Utils.findRequiredViewAsType(source, R.id.tv_confirm_category, "field 'tvConfirmCategory'", TextView.class);
    target.viewCategoryBg = Utils.findRequiredView(source, R.id.view_category_bg, "field 'viewCategoryBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IpList2Activity.CategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflCategory = null;
    target.tvResetCategory = null;
    target.tvConfirmCategory = null;
    target.viewCategoryBg = null;
  }
}
