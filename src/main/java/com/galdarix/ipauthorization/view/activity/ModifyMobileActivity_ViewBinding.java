/*
 * Connects ModifyMobileActivity's layout to its fields and click handler, and later disconnects
 * them. The constructor looks up each required view by id, casts it into the activity and attaches
 * a forwarding listener to the back, confirm and send views. unbind clears the activity's fields
 * and then detaches those listeners through the views it kept. It may run only once.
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
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithClearBtn;
import com.galdarix.ipauthorization.view.widget.LinearLayoutWithPasswordEditText;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first so a second call throws.
   */
  private ModifyMobileActivity target;

  /**
   * Clickable views are stored here so their listeners can be removed after the activity's fields
   * are nulled.
   */
  private View viewIvBack;

  private View viewTvFunc;

  private View viewTvSend;

  @UiThread
  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    // The decor view is the root, so ids anywhere in the window's layout are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws with the quoted description, so layout changes must keep
    // these ids and types.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is display-only, so it gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_func, "field 'tvFunc' and method 'onViewClicked'");
    target.tvFunc = Utils.castView(view, R.id.tv_func, "field 'tvFunc'", TextView.class);
    viewTvFunc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayoutWithClearBtn.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayoutWithClearBtn.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // Like the other two clickable views, this one forwards to onViewClicked, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayoutWithPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunc = null;
    target.llMobile = null;
    target.llCode = null;
    target.tvSend = null;
    target.llPwd = null;

    // Detaching the listeners drops their references to the activity held through the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFunc.setOnClickListener(null);
    viewTvFunc = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
