/*
 * Wires ServiceDetailActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields, then puts a debouncing click listener on four more views and
 * keeps each of those in a field of its own. unbind reverses both steps and may run only once per
 * binding; a second call throws. The one-argument constructor binds against the window's decor
 * view, so it must run after the activity's content view is set.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ServiceDetailActivity's views and routes its four clickable views to onClickView, which
 * tells them apart by view id.
 */
public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that is already undone.
   */
  private ServiceDetailActivity target;

  /**
   * Held only so that unbind can remove the listener the constructor added.
   */
  private View backImgView;

  private View bottomLeftView;

  private View bottomRightView;

  private View visitHomeTvView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // The decor view holds the whole window, so every id placed by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or the view has another type; the quoted
    // text names the field in that error.
    target.mDealSucNumTv = Utils.findRequiredViewAsType(source, R.id.deal_suc_num_tv, "field 'mDealSucNumTv'", TextView.class);
    target.mServiceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'mServiceNameTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.intro_detail, "field 'mWebView'", WebView.class);
    target.mScopeLevelLayout = Utils.findRequiredViewAsType(source, R.id.scope_level, "field 'mScopeLevelLayout'", TagFlowLayout.class);
    target.mTimeCircleLayout = Utils.findRequiredViewAsType(source, R.id.time_circle, "field 'mTimeCircleLayout'", TagFlowLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mHeadBgView = Utils.findRequiredViewAsType(source, R.id.head_bg_view, "field 'mHeadBgView'", ImageView.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.head_photo_img, "field 'mUserHeadImg'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.detail_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // The view is kept here because unbind needs it, while the activity itself gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickView'");
    backImgView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_left, "method 'onClickView'");
    bottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_right, "method 'onClickView'");
    bottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_home_tv, "method 'onClickView'");
    visitHomeTvView = view;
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
    ServiceDetailActivity target = this.target;
    // Reading target once and then nulling it makes a second unbind throw IllegalStateException
    // instead of failing on the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected while the activity object lives on.
    target.mDealSucNumTv = null;
    target.mServiceNameTv = null;
    target.mWebView = null;
    target.mScopeLevelLayout = null;
    target.mTimeCircleLayout = null;
    target.mBottomLayout = null;
    target.mHeadBgView = null;
    target.mUserHeadImg = null;
    target.mUserNameTv = null;
    target.mPriceTv = null;

    // Listeners are removed before the references go, since each anonymous listener holds the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    bottomLeftView.setOnClickListener(null);
    bottomLeftView = null;
    bottomRightView.setOnClickListener(null);
    bottomRightView = null;
    visitHomeTvView.setOnClickListener(null);
    visitHomeTvView = null;
  }
}
