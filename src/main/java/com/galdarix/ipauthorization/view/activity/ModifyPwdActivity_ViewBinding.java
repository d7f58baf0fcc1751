/*
 * Connects ModifyPwdActivity's back button, title, function button and three password input
 * layouts to its fields, and sends back and function clicks to onViewClicked through debouncing
 * listeners. unbind clears them all once and throws on a second call.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view7f0800b2;

  /**
   * Holds the tv_func view for the same reason.
   */
  private View view7f080184;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing from the layout, and puts the quoted
    // description in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_func and iv_back share onViewClicked, which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_func, "field 'tvFunc' and method 'onViewClicked'");
    target.tvFunc = Utils.castView(view, R.id.tv_func, "field 'tvFunc'", TextView.class);
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups also check the view type and throw on a mismatch.
    target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayoutWithPasswordEditText.class);
    target.llPwd1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd1, "field 'llPwd1'", LinearLayoutWithPasswordEditText.class);
    target.llPwd2 = Utils.findRequiredViewAsType(source, R.id.ll_pwd2, "field 'llPwd2'", LinearLayoutWithPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // target is null after the first unbind, so this guard turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunc = null;
    target.llOldPwd = null;
    target.llPwd1 = null;
    target.llPwd2 = null;

    // The saved references outlive the nulled fields, so the listeners are cleared through them.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
  }
}
