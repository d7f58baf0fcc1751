/*
 * Connects MemberActivity's layout to its fields and its click handler, and later disconnects
 * them. The constructor finds every annotated view by id and casts it into the activity. For the
 * back button, chat button and member header, it also stores the view and adds a listener that
 * forwards to onViewClicked. unbind reverses this once: it nulls the activity's fields, then
 * removes the listeners through the stored views.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. Clearing it at the start of unbind makes a repeated call fail fast.
   */
  private MemberActivity target;

  /**
   * Clickable views are kept here so their listeners can be removed after the activity's fields
   * are cleared.
   */
  private View viewTvComm;

  private View viewRlMember;

  private View viewIvBack;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // With no explicit root, the lookups search the activity's whole window through the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comm, "field 'tvComm' and method 'onViewClicked'");
    target.tvComm = Utils.castView(view, R.id.tv_comm, "field 'tvComm'", TextView.class);
    viewTvComm = view;
    // All three clickable views share onViewClicked, and that method branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need a field, so they get no listener.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberIntro = Utils.findRequiredViewAsType(source, R.id.tv_member_intro, "field 'tvMemberIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onViewClicked'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    viewRlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlMember = Utils.findRequiredViewAsType(source, R.id.stl_member, "field 'stlMember'", SlidingTabLayout.class);
    target.vpMember = Utils.findRequiredViewAsType(source, R.id.vp_member, "field 'vpMember'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind call ends here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.tvComm = null;
    target.tvMemberName = null;
    target.tvMemberIntro = null;
    target.rlMember = null;
    target.stlMember = null;
    target.vpMember = null;
    target.ivBack = null;
    target.civHead = null;

    // Each listener is removed through the saved view, not the activity field, because those
    // fields are already null.
    viewTvComm.setOnClickListener(null);
    viewTvComm = null;
    viewRlMember.setOnClickListener(null);
    viewRlMember = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
