/*
 * Binds the back, title, continue and skip views of VipEnter2Activity into its fields, and routes
 * clicks on back, continue and skip to onViewClicked, which tells them apart by view id. The three
 * clickable views are also held privately so unbind can detach their listeners. unbind nulls the
 * four target fields, clears the listeners, and throws IllegalStateException if it runs twice.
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

public class VipEnter2Activity_ViewBinding implements Unbinder {
  private VipEnter2Activity target;

  private View view7f0800b2;

  private View view7f08017d;

  private View view7f0800d5;

  @UiThread
  public VipEnter2Activity_ViewBinding(VipEnter2Activity target) {
    // Searches from the decor view, so the content view must be set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipEnter2Activity_ViewBinding(final VipEnter2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this string;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so no private view field is needed for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view7f0800d5 = view;
    // The debouncing listener filters out rapid repeat taps, so one quick double tap on Skip
    // should not start the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEnter2Activity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContinue = null;
    target.tvSkip = null;

    // Clearing the listeners releases the anonymous classes' references to the activity.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
