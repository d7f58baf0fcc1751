/*
 * Connects IpList2Activity to its layout. The two-argument constructor looks up each required view
 * under a root view, casts it into the activity's field, and wires the add, back, sort, category
 * and filter views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * the activity fields and detaching the listeners, and it can run only once per binding.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.view.widget.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

public class IpList2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IpList2Activity target;

  /**
   * The five view fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View viewAddIpBtn;

  private View viewIvBack;

  private View viewRbSort;

  private View viewRbCategory;

  private View viewRbFilter;

  @UiThread
  public IpList2Activity_ViewBinding(IpList2Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, with the quoted field description
   * in its message, and castView throws if the view has a different type.
   */
  @UiThread
  public IpList2Activity_ViewBinding(final IpList2Activity target, View source) {
    this.target = target;

    View view;
    target.ablIp = Utils.findRequiredViewAsType(source, R.id.abl_ip, "field 'ablIp'", AppBarLayout.class);
    // The same View goes into mAddIpBtn for the activity and into viewAddIpBtn for unbind.
    view = Utils.findRequiredView(source, R.id.add_ip_btn, "field 'mAddIpBtn' and method 'onViewClicked'");
    target.mAddIpBtn = Utils.castView(view, R.id.add_ip_btn, "field 'mAddIpBtn'", ImageView.class);
    viewAddIpBtn = view;
    // DebouncingOnClickListener ignores clicks until a runnable posted to the clicked view
    // re-enables it, and that flag is shared by all such listeners, so two quick taps on any of
    // these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, which has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ctlIp = Utils.findRequiredViewAsType(source, R.id.ctl_ip, "field 'ctlIp'", CollapsingToolbarLayout.class);
    target.clIp = Utils.findRequiredViewAsType(source, R.id.cl_ip, "field 'clIp'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    viewRbSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category, "field 'rbCategory' and method 'onViewClicked'");
    target.rbCategory = Utils.castView(view, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
    viewRbCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_filter, "field 'rbFilter' and method 'onViewClicked'");
    target.rbFilter = Utils.castView(view, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    viewRbFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgIp = Utils.findRequiredViewAsType(source, R.id.rg_ip, "field 'rgIp'", RadioGroup.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
    target.srlIp = Utils.findRequiredViewAsType(source, R.id.srl_ip, "field 'srlIp'", SuperSwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpList2Activity target = this.target;
    // A repeated unbind reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ablIp = null;
    target.mAddIpBtn = null;
    target.banner = null;
    target.ctlIp = null;
    target.clIp = null;
    target.ivBack = null;
    target.rbSort = null;
    target.rbCategory = null;
    target.rbFilter = null;
    target.rgIp = null;
    target.rlTitleBar = null;
    target.rvIp = null;
    target.srlIp = null;
    target.tvTitle = null;

    // Each listener is removed from its saved view before the reference is dropped, so the views
    // no longer hold listeners that point back to the activity.
    viewAddIpBtn.setOnClickListener(null);
    viewAddIpBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRbSort.setOnClickListener(null);
    viewRbSort = null;
    viewRbCategory.setOnClickListener(null);
    viewRbCategory = null;
    viewRbFilter.setOnClickListener(null);
    viewRbFilter = null;
  }
}
