/*
 * Binds the settings screen's views into SettingActivity's fields and sends clicks on five of them
 * to the activity's single onViewClicked handler. The constructor finds each view by id inside
 * source, casts it and stores it on the target. It also keeps each clickable view in a private
 * field so that unbind can detach its listener later. unbind may run once after binding: it nulls
 * the target's fields, removes the listeners and drops every reference it holds.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, and a second unbind detects
   * that null.
   */
  private SettingActivity target;

  /**
   * The clickable views are held here only so unbind can clear their click listeners; tvTitle,
   * tvCache and tvVersion get no listener and so need no such field.
   */
  private View view7f0800b2;

  private View view7f0800a7;

  private View view7f0800a6;

  private View view7f080179;

  private View view7f0800cb;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's inflated
    // layout; call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string is used only
    // to name the field and method in that error, and castView throws likewise if the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800b2 = view;
    // All five listeners forward to the same onViewClicked, which has to tell the views apart by
    // the view it receives; the debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llVersion = null;
    target.tvCache = null;
    target.llCache = null;
    target.tvSwitch = null;
    target.tvLogout = null;
    target.tvVersion = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
  }
}
