/*
 * Connects MyIpListActivity's view fields to the views in its layout and routes back-button taps
 * to onViewClicked; unbind undoes both. Only the back button gets a listener, and it is kept in
 * viewIvBack so unbind can detach it.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;

public class MyIpListActivity_ViewBinding implements Unbinder {
  private MyIpListActivity target;

  private View viewIvBack;

  @UiThread
  public MyIpListActivity_ViewBinding(MyIpListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIpListActivity_ViewBinding(final MyIpListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlNumber = Utils.findRequiredViewAsType(source, R.id.stl_number, "field 'stlNumber'", SlidingTabLayout.class);
    target.stlText = Utils.findRequiredViewAsType(source, R.id.stl_text, "field 'stlText'", SlidingTabLayout.class);
    target.vpCopyright = Utils.findRequiredViewAsType(source, R.id.vp_copyright, "field 'vpCopyright'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIpListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.stlNumber = null;
    target.stlText = null;
    target.vpCopyright = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
