/*
 * Binds the list activity's six annotated fields to views found by id and sends clicks on the
 * back, search and cancel views to onClickView. Each lookup is required, so a missing id fails
 * during binding with the field or method named in the message. unbind clears the fields, detaches
 * the three listeners and refuses a second call.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;

public class ServiceProviderListActivity_ViewBinding implements Unbinder {
  private ServiceProviderListActivity target;

  private View ivBackView;

  private View imgSearchView;

  private View searchCancleView;

  @UiThread
  public ServiceProviderListActivity_ViewBinding(ServiceProviderListActivity target) {
    // With no source given, the lookup runs from the window's decor view, so every id in the
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderListActivity_ViewBinding(final ServiceProviderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'mSearchEt'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Each clickable view is kept in its own field, because unbind needs it again to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClickView'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClickView'");
    searchCancleView = view;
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
    ServiceProviderListActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSearchBar = null;
    target.mSearchEt = null;
    target.mTitleTv = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // The listeners are detached before the references are dropped, so the views no longer point
    // back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    searchCancleView.setOnClickListener(null);
    searchCancleView = null;
  }
}
