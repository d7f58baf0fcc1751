/*
 * Binds the detail activity's annotated fields to views found by id under a source view, and sends
 * clicks on three views to its onClickView. The one-argument constructor uses the window's decor
 * view as the source. Every lookup is required, so a layout without one of the ids fails during
 * binding with the field or method named in the message. unbind undoes all of this and works once
 * only.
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

public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  private ServiceProviderDetailActivity target;

  /**
   * These views are kept so unbind can detach the listeners it set on them.
   */
  private View startToTalkView;

  private View ivBackView;

  private View introLayoutView;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mHeadViewBg = Utils.findRequiredViewAsType(source, R.id.head_view_bg, "field 'mHeadViewBg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
    target.mHeadPhotoImg = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'mHeadPhotoImg'", ImageView.class);
    // start_to_talk is both a field and a click target. It is found once as a plain View, cast to
    // ImageView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.start_to_talk, "field 'mTalkImg' and method 'onClickView'");
    target.mTalkImg = Utils.castView(view, R.id.start_to_talk, "field 'mTalkImg'", ImageView.class);
    startToTalkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_layout, "method 'onClickView'");
    introLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderDetailActivity target = this.target;
    // target is cleared first, so a second call to unbind throws IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mHeadViewBg = null;
    target.mNameTv = null;
    target.mIntroTv = null;
    target.mHeadPhotoImg = null;
    target.mTalkImg = null;

    // Removing the listeners stops these views from holding the anonymous listeners that refer to
    // the activity.
    startToTalkView.setOnClickListener(null);
    startToTalkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    introLayoutView.setOnClickListener(null);
    introLayoutView = null;
  }
}
