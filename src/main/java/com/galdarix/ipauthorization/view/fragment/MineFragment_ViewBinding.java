/*
 * Wires a MineFragment to its inflated layout. The constructor looks up each required child of the
 * source view and stores it in the fragment's fields. It attaches a debounced click listener to
 * eleven of those views, and each listener forwards to the fragment's single onViewClicked(View).
 * The numbered View fields keep each clicked view so unbind() can later detach its listener.
 * unbind() works once after construction: it clears the fragment's view fields and the listeners,
 * and a second call throws.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value is how unbind() detects that
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * A field of this kind holds a view that received a click listener, kept only so unbind() can
   * remove that listener. The ll_demand and ll_id views are kept only here and are never stored on
   * the fragment.
   */
  private View view2131296598;

  private View view2131296610;

  private View view2131296641;

  private View view2131297206;

  private View view2131297236;

  private View view2131296621;

  private View view2131296606;

  private View view2131296369;

  private View view2131296596;

  private View view2131296607;

  private View view2131296611;

  /**
   * Must run on the UI thread, with source already holding every id used below.
   * Utils.findRequiredView throws IllegalStateException, quoting the description string, when an
   * id is missing, so dropping one of these ids from the layout fails here instead of leaving a
   * null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast with castView. The same instance is stored on the fragment and in the numbered field
    // used by unbind().
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'llAuth' and method 'onViewClicked'");
    target.llAuth = Utils.castView(view, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    view2131296598 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs. Every listener
    // passes the clicked view to the same target.onViewClicked, so that method has to tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and typed in one call and are not remembered here,
    // because unbind() only has to null the fragment field.
    target.ivHeadDefault = Utils.findRequiredViewAsType(source, R.id.iv_head_default, "field 'ivHeadDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvNotLogin = Utils.findRequiredViewAsType(source, R.id.cv_not_login, "field 'cvNotLogin'", CardView.class);
    // The element at iv_head must be a CircleImageView or a subclass, otherwise the typed lookup
    // fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvIpCount = Utils.findRequiredViewAsType(source, R.id.tv_ip_count, "field 'tvIpCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_ip, "field 'llMyIp' and method 'onViewClicked'");
    target.llMyIp = Utils.castView(view, R.id.ll_my_ip, "field 'llMyIp'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCooperationCount = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_count, "field 'tvCooperationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "field 'llCooperation' and method 'onViewClicked'");
    target.llCooperation = Utils.castView(view, R.id.ll_cooperation, "field 'llCooperation'", LinearLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cl_info, "field 'clInfo' and method 'onViewClicked'");
    target.clInfo = Utils.castView(view, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // ll_demand and ll_id only have a click handler. The description string therefore names just
    // the method, and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onViewClicked'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id, "method 'onViewClicked'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind. The local copy is taken before this.target is nulled so the
    // field clearing below still reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the bound views.
    target.llAuth = null;
    target.llHelp = null;
    target.llSetting = null;
    target.ivHeadDefault = null;
    target.tvLogin = null;
    target.view1 = null;
    target.tvRegister = null;
    target.cvNotLogin = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvIpCount = null;
    target.llMyIp = null;
    target.tvCooperationCount = null;
    target.llCooperation = null;
    target.cvLogin = null;
    target.clInfo = null;
    target.tvMobile = null;
    target.llAboutUs = null;
    target.flContainer = null;

    // Each anonymous listener holds the fragment, so the listener is removed and the stored view
    // field is nulled to break the link from the views back to it.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
