/*
 * Fills a MainFragment.HeaderViewHolder with the eleven views of the home header: the feedback
 * icon, the banner, four shortcut labels, the info icon, the marquee, the hot IP more icon and the
 * two sections that the guide highlights. The constructor resolves each view by id from source,
 * and unbind sets them all back to null so the holder no longer keeps the header views reachable.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class MainFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private MainFragment.HeaderViewHolder target;

  @UiThread
  public MainFragment$HeaderViewHolder_ViewBinding(MainFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the id under source and casts the view to the given
    // class. The quoted field name labels the error raised when the view is absent.
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvCustomization = Utils.findRequiredViewAsType(source, R.id.tv_customization, "field 'tvCustomization'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ImageView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.tvHotMore = Utils.findRequiredViewAsType(source, R.id.tv_hot_more, "field 'tvHotMore'", ImageView.class);
    target.llIp = Utils.findRequiredViewAsType(source, R.id.ll_ip, "field 'llIp'", LinearLayout.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment.HeaderViewHolder target = this.target;
    // Guards against a double unbind. Because target is cleared first, a second call throws
    // instead of writing into a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedback = null;
    target.banner = null;
    target.tvDeal = null;
    target.tvRegister = null;
    target.tvCustomization = null;
    target.tvService = null;
    target.tvInfo = null;
    target.marquee = null;
    target.tvHotMore = null;
    target.llIp = null;
    target.llPlatform = null;
  }
}
