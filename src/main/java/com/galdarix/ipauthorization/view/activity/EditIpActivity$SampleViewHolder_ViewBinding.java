/*
 * Fills a SampleViewHolder's image, delete button and container fields from a tile view by id,
 * failing when a view is missing or mistyped. unbind clears the fields and can run only once.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class EditIpActivity$SampleViewHolder_ViewBinding implements Unbinder {
  private EditIpActivity.SampleViewHolder target;

  @UiThread
  public EditIpActivity$SampleViewHolder_ViewBinding(EditIpActivity.SampleViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIpActivity.SampleViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
    target.rlImage = null;
  }
}
