/*
 * Binds the cover image of one success-case card to a MainFragment.SuccessDemoVH. MainFragment
 * creates one holder per card in updateSuccessDemo, and unbind clears the single reference,
 * throwing if it was already cleared.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class MainFragment$SuccessDemoVH_ViewBinding implements Unbinder {
  private MainFragment.SuccessDemoVH target;

  @UiThread
  public MainFragment$SuccessDemoVH_ViewBinding(MainFragment.SuccessDemoVH target, View source) {
    this.target = target;

    // The card layout must contain iv_cover as an ImageView, or the binding fails.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment.SuccessDemoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
  }
}
