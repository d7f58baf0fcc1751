/*
 * Binds the filter popup's views into a FilterViewHolder: the constructor finds the scope, nature
 * and type tag layouts, the reset and confirm labels and the background view by id in the given
 * root and assigns them to the holder, and unbind clears them. Missing ids make the required
 * lookups throw, so the popup layout must contain all six.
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

public class IpList2Activity$FilterViewHolder_ViewBinding implements Unbinder {
  private IpList2Activity.FilterViewHolder target;

  @UiThread
  public IpList2Activity$FilterViewHolder_ViewBinding(IpList2Activity.FilterViewHolder target,
      View source) {
    this.target = target;

    target.tflScope = Utils.findRequiredViewAsType(source, R.id.tfl_scope, "field 'tflScope'", TagFlowLayout.class);
    target.tflNature = Utils.findRequiredViewAsType(source, R.id.tfl_nature, "field 'tflNature'", TagFlowLayout.class);
    target.tflType = Utils.findRequiredViewAsType(source, R.id.tfl_type, "field 'tflType'", TagFlowLayout.class);
    target.tvResetFilter = Utils.findRequiredViewAsType(source, R.id.tv_reset_filter, "field 'tvResetFilter'", TextView.class);
    target.tvConfirmFilter = Utils.findRequiredViewAsType(source, R.id.tv_confirm_filter, "field 'tvConfirmFilter'", TextView.class);
    target.viewFilterBg = Utils.findRequiredView(source, R.id.view_filter_bg, "field 'viewFilterBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IpList2Activity.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than run twice;
    // afterwards every holder field reads as null.
    this.target = null;

    target.tflScope = null;
    target.tflNature = null;
    target.tflType = null;
    target.tvResetFilter = null;
    target.tvConfirmFilter = null;
    target.viewFilterBg = null;
  }
}
