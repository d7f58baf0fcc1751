/*
 * Binds the text button of WebViewWithTextFuncActivity, after the superclass has made the base
 * web-view bindings, and forwards its clicks to onViewClicked. unbind clears this field and
 * listener before unbinding the base.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity_ViewBinding;

public class WebViewWithTextFuncActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private WebViewWithTextFuncActivity target;

  private View tvFuncView;

  @UiThread
  public WebViewWithTextFuncActivity_ViewBinding(WebViewWithTextFuncActivity target) {
    // Uses the window's decor view as the root, so the id is searched across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithTextFuncActivity_ViewBinding(final WebViewWithTextFuncActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Required lookup, so a layout without tv_func makes the constructor fail, with the
    // description string in the error.
    view = Utils.findRequiredView(source, R.id.tv_func, "field 'tvFunc' and method 'onViewClicked'");
    target.tvFunc = Utils.castView(view, R.id.tv_func, "field 'tvFunc'", TextView.class);
    tvFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewWithTextFuncActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFunc = null;

    // Removing the listener drops the reference it holds to the activity.
    tvFuncView.setOnClickListener(null);
    tvFuncView = null;

    super.unbind();
  }
}
