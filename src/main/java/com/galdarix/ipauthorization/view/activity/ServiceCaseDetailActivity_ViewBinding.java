/*
 * Binds the web view and two text views of ServiceCaseDetailActivity to views found by id under a
 * root view, and sends back-icon clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and detaches the listener, and it can run only once per binding.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class ServiceCaseDetailActivity_ViewBinding implements Unbinder {
  private ServiceCaseDetailActivity target;

  private View view2131296537;

  @UiThread
  public ServiceCaseDetailActivity_ViewBinding(ServiceCaseDetailActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCaseDetailActivity_ViewBinding(final ServiceCaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mContentWebView = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentWebView'", WebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCaseNameTv = Utils.findRequiredViewAsType(source, R.id.case_name_tv, "field 'mCaseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296537 = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCaseDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWebView = null;
    target.mTitleTv = null;
    target.mCaseNameTv = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
