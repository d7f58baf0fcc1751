/*
 * Fills a row holder's two view fields from that row's root view when constructed, and clears them
 * again in unbind, which may run only once.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

/**
 * Binds RightViewHolder's check box and name label inside one right-type row of the demand form.
 */
public class EditDemandActivity$RightViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private EditDemandActivity.RightViewHolder target;

  @UiThread
  public EditDemandActivity$RightViewHolder_ViewBinding(EditDemandActivity.RightViewHolder target,
      View source) {
    this.target = target;

    // Searches only this row's source view, so each row gets its own check box and label; a
    // missing id or a view of another type throws.
    target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDemandActivity.RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRight = null;
    target.tvName = null;
  }
}
