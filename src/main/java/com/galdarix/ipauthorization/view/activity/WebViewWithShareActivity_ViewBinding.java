/*
 * Binds the share icon of WebViewWithShareActivity and routes its clicks to onViewClicked. This
 * sits on top of the base web-view bindings made by the superclass.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity_ViewBinding;

public class WebViewWithShareActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private WebViewWithShareActivity target;

  private View ivFuncView;

  @UiThread
  public WebViewWithShareActivity_ViewBinding(WebViewWithShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithShareActivity_ViewBinding(final WebViewWithShareActivity target, View source) {
    // Base bindings are made first, so the base web-view fields are set before this class adds its
    // own.
    super(target, source);
    this.target = target;

    View view;
    // Required lookup, so a layout without iv_func makes the constructor fail, with the
    // description string in the error.
    view = Utils.findRequiredView(source, R.id.iv_func, "field 'ivFunc' and method 'onViewClicked'");
    target.ivFunc = Utils.castView(view, R.id.iv_func, "field 'ivFunc'", ImageView.class);
    ivFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewWithShareActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunc = null;

    ivFuncView.setOnClickListener(null);
    ivFuncView = null;

    // The base class is unbound last, after this class has cleared its own field and listener.
    super.unbind();
  }
}
