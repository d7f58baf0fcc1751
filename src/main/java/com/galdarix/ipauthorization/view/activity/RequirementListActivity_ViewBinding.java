/*
 * Looks up fourteen views of RequirementListActivity by id and assigns them to its fields. Taps on
 * the back, category, sort, filter and add-requirement views all go to one onViewClicked method.
 * Each of these five views is also kept in a field of its own so unbind can remove its listener.
 * unbind clears the activity fields first, then the listeners, and may run only once.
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

/**
 * Binds the requirement list's views and its five clickable views, and undoes both in unbind.
 */
public class RequirementListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private RequirementListActivity target;

  /**
   * Holds the iv_back view so its listener can be removed in unbind.
   */
  private View view2131297289;

  /**
   * Holds the rb_category view so its listener can be removed in unbind.
   */
  private View view2131297420;

  /**
   * Holds the rb_sort view so its listener can be removed in unbind.
   */
  private View view2131297419;

  /**
   * Holds the rb_filter view so its listener can be removed in unbind.
   */
  private View view2131297421;

  /**
   * Holds the iv_add_requirement view so its listener can be removed in unbind.
   */
  private View view2131297451;

  @UiThread
  public RequirementListActivity_ViewBinding(RequirementListActivity target) {
    // Binds against the window's decor view, so every id must be found within the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementListActivity_ViewBinding(final RequirementListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, keeping the plain View for the
    // listener; the message text is used in the error if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_category, "field 'rbCategory' and method 'onViewClicked'");
    target.rbCategory = Utils.castView(view, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_filter, "field 'rbFilter' and method 'onViewClicked'");
    target.rbFilter = Utils.castView(view, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group itself gets no listener; only its three buttons do.
    target.rgIp = Utils.findRequiredViewAsType(source, R.id.rg_ip, "field 'rgIp'", RadioGroup.class);
    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
    // The layout must declare this exact widget type at srl_ip, or the cast fails during binding.
    target.srlIp = Utils.findRequiredViewAsType(source, R.id.srl_ip, "field 'srlIp'", SuperSwipeRefreshLayout.class);
    target.ablIp = Utils.findRequiredViewAsType(source, R.id.abl_ip, "field 'ablIp'", AppBarLayout.class);
    target.clIp = Utils.findRequiredViewAsType(source, R.id.cl_ip, "field 'clIp'", CoordinatorLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_requirement, "field 'ivAddRequirement' and method 'onViewClicked'");
    target.ivAddRequirement = Utils.castView(view, R.id.iv_add_requirement, "field 'ivAddRequirement'", ImageView.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every other view here, the banner is required and binding fails if it is absent.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ctlIp = Utils.findRequiredViewAsType(source, R.id.ctl_ip, "field 'ctlIp'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementListActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds the views once unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.rbCategory = null;
    target.rbSort = null;
    target.rbFilter = null;
    target.rgIp = null;
    target.rvIp = null;
    target.srlIp = null;
    target.ablIp = null;
    target.clIp = null;
    target.rlTitleBar = null;
    target.ivAddRequirement = null;
    target.banner = null;
    target.ctlIp = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
  }
}
