/*
 * Attaches IpDetailActivity's annotated fields to views found under a root view and sends their
 * clicks to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * that root. Each click-bound view is also kept in a field of this class so unbind can detach its
 * listener. unbind nulls every bound field on the activity and then those listeners, and it may be
 * called only once.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.view.widget.ReboundScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class IpDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and a null value marks the bindings as
   * cleared.
   */
  private IpDetailActivity target;

  /**
   * This field and the seven below each hold one click-bound view. They exist only so unbind can
   * remove its click listener.
   */
  private View view2131296539;

  private View view2131296570;

  private View view2131297157;

  private View view2131296538;

  private View view2131296569;

  private View view2131297171;

  private View view2131296617;

  private View view2131296516;

  @UiThread
  public IpDetailActivity_ViewBinding(IpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpDetailActivity_ViewBinding(final IpDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing from source. castView then checks its type,
    // and the message names the field and method for the error text. The same find, cast, store
    // and listen steps repeat for every clickable view.
    view = Utils.findRequiredView(source, R.id.iv_back_round, "field 'ivBackRound' and method 'onViewClicked'");
    target.ivBackRound = Utils.castView(view, R.id.iv_back_round, "field 'ivBackRound'", ImageView.class);
    view2131296539 = view;
    // DebouncingOnClickListener filters quick repeat clicks before forwarding to onViewClicked
    // with the clicked view, whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_round, "field 'ivShareRound' and method 'onViewClicked'");
    target.ivShareRound = Utils.castView(view, R.id.iv_share_round, "field 'ivShareRound'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call and are not kept here,
    // since unbind has no listener to remove from them.
    target.slCopyright = Utils.findRequiredViewAsType(source, R.id.sl_copyright, "field 'slCopyright'", ReboundScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_gray, "field 'ivBackGray' and method 'onViewClicked'");
    target.ivBackGray = Utils.castView(view, R.id.iv_back_gray, "field 'ivBackGray'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlCopyright = Utils.findRequiredViewAsType(source, R.id.tl_copyright, "field 'tlCopyright'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_gray, "field 'ivShareGray' and method 'onViewClicked'");
    target.ivShareGray = Utils.castView(view, R.id.iv_share_gray, "field 'ivShareGray'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvObligee = Utils.findRequiredViewAsType(source, R.id.tv_obligee, "field 'tvObligee'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.ll_basic, "field 'llBasic'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    target.llSample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    target.llRightType = Utils.findRequiredViewAsType(source, R.id.ll_right_type, "field 'llRightType'", LinearLayout.class);
    // Bound as a LinearLayout even though its name suggests text. The cast checks against
    // LinearLayout, which matches the activity's field type.
    view = Utils.findRequiredView(source, R.id.tv_conversation, "field 'tvConversation' and method 'onViewClicked'");
    target.tvConversation = Utils.castView(view, R.id.tv_conversation, "field 'tvConversation'", LinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wvIntro'", WebView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberIntro = Utils.findRequiredViewAsType(source, R.id.tv_member_intro, "field 'tvMemberIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareValueTv = Utils.findRequiredViewAsType(source, R.id.tv_share_value, "field 'mShareValueTv'", TextView.class);
    target.ivCunzheng = Utils.findRequiredViewAsType(source, R.id.iv_cunzheng, "field 'ivCunzheng'", ImageView.class);
    // This view has only a click binding and no activity field, so view2131296516 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.img_share_value, "method 'onViewClicked'");
    view2131296516 = view;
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
    IpDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any use of them after
    // unbind hits null.
    target.ivBackRound = null;
    target.ivShareRound = null;
    target.slCopyright = null;
    target.tvApply = null;
    target.ivBackGray = null;
    target.tlCopyright = null;
    target.ivShareGray = null;
    target.ivCover = null;
    target.llBar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvScope = null;
    target.tvCategory = null;
    target.tvNature = null;
    target.tvObligee = null;
    target.tvValidity = null;
    target.llBasic = null;
    target.tvIntro = null;
    target.llIntro = null;
    target.llSample = null;
    target.llRightType = null;
    target.tvConversation = null;
    target.llOperate = null;
    target.wvIntro = null;
    target.civHead = null;
    target.tvMemberName = null;
    target.tvMemberIntro = null;
    target.llMember = null;
    target.mShareValueTv = null;
    target.ivCunzheng = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. The field is then nulled as well.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
