/*
 * Fills a RightViewHolder's checkbox, name and explanation fields from a row view by id.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. unbind clears the
 * fields and can run only once.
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

public class EditIpActivity$RightViewHolder_ViewBinding implements Unbinder {
  private EditIpActivity.RightViewHolder target;

  @UiThread
  public EditIpActivity$RightViewHolder_ViewBinding(EditIpActivity.RightViewHolder target,
      View source) {
    this.target = target;

    target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIpActivity.RightViewHolder target = this.target;
    // A second unbind finds target already null and throws, which keeps the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRight = null;
    target.tvName = null;
    target.etExplain = null;
  }
}
