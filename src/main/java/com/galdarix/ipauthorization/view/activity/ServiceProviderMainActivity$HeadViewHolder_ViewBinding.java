/*
 * Connects a HeadViewHolder to its header layout. The constructor finds the banner and six service
 * text views under the given root, stores the banner in the holder, and sends each text view's
 * clicks to the holder's onClickView with the clicked view. unbind undoes this and may run only
 * once. After it runs, the holder's banner field is null.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.youth.banner.Banner;

public class ServiceProviderMainActivity$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a second unbind call detects that null.
   */
  private ServiceProviderMainActivity.HeadViewHolder target;

  /**
   * Each of these six fields keeps one clicked text view so that unbind can remove its listener.
   */
  private View view2131296955;

  private View view2131296422;

  private View view2131296590;

  private View view2131296721;

  private View view2131296428;

  private View view2131296469;

  @UiThread
  public ServiceProviderMainActivity$HeadViewHolder_ViewBinding(
      final ServiceProviderMainActivity.HeadViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the header layout or the view is not
    // a Banner, so a broken layout fails here at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.platform_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.register_auth_tv, "method 'onClickView'");
    view2131296955 = view;
    // DebouncingOnClickListener ignores clicks that arrive while one is still being handled, so a
    // quick double tap triggers onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_service_tv, "method 'onClickView'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_service_tv, "method 'onClickView'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_service_tv, "method 'onClickView'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.economic_service_tv, "method 'onClickView'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_service_tv, "method 'onClickView'");
    view2131296469 = view;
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
    ServiceProviderMainActivity.HeadViewHolder target = this.target;
    // The target is copied to a local and the field is cleared first. A second call then finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;

    // Removing each listener stops the text views from holding the anonymous listeners, which
    // reference the holder.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
