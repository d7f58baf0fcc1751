/*
 * Binds one right-type row's checkbox, name label and explanation input into a RightViewHolder's
 * fields, and unbind clears them again; unbind may run only once.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class ApplyCooperationActivity$RightViewHolder_ViewBinding implements Unbinder {
  private ApplyCooperationActivity.RightViewHolder target;

  @UiThread
  public ApplyCooperationActivity$RightViewHolder_ViewBinding(ApplyCooperationActivity.RightViewHolder target,
      View source) {
    this.target = target;

    target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCooperationActivity.RightViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws, so callers must unbind
    // each binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRight = null;
    target.tvName = null;
    target.etExplain = null;
  }
}
