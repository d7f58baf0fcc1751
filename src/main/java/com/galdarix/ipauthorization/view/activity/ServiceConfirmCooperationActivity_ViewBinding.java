/*
 * Binds the eight text views of ServiceConfirmCooperationActivity and routes clicks on the back
 * icon, the submit button and the message row to one method, onClickView, which tells them apart
 * by view id. Each click goes through a debouncing listener. unbind nulls the view fields and
 * removes all three listeners, and a second call throws.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class ServiceConfirmCooperationActivity_ViewBinding implements Unbinder {
  private ServiceConfirmCooperationActivity target;

  /**
   * The three clickable views are kept in fields only so unbind can reach them and remove their
   * listeners.
   */
  private View view2131296537;

  private View view2131296375;

  private View view2131296584;

  @UiThread
  public ServiceConfirmCooperationActivity_ViewBinding(ServiceConfirmCooperationActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceConfirmCooperationActivity_ViewBinding(final ServiceConfirmCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is not in the layout or the view is not a TextView; the quoted
    // text names the field in the error.
    target.mSelectNameTv = Utils.findRequiredViewAsType(source, R.id.select_service_name_tv, "field 'mSelectNameTv'", TextView.class);
    target.mServiceTypeNameTv = Utils.findRequiredViewAsType(source, R.id.service_type_name_tv, "field 'mServiceTypeNameTv'", TextView.class);
    target.mSelectCircleTv = Utils.findRequiredViewAsType(source, R.id.select_service_sub_tv, "field 'mSelectCircleTv'", TextView.class);
    target.mSelectScopeTv = Utils.findRequiredViewAsType(source, R.id.select_service_scope_tv, "field 'mSelectScopeTv'", TextView.class);
    target.mProviderNameTv = Utils.findRequiredViewAsType(source, R.id.provider_name_tv, "field 'mProviderNameTv'", TextView.class);
    target.mSelectPriceTv = Utils.findRequiredViewAsType(source, R.id.select_service_price_tv, "field 'mSelectPriceTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mServiceMessageTv = Utils.findRequiredViewAsType(source, R.id.service_message_tv, "field 'mServiceMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because onClickView switches on its id; all three
        // listeners share this form.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_submit, "method 'onClickView'");
    view2131296375 = view;
    // Debouncing here keeps a quick double tap from sending the cooperation request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service_message, "method 'onClickView'");
    view2131296584 = view;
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
    ServiceConfirmCooperationActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails fast instead of clearing
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectNameTv = null;
    target.mServiceTypeNameTv = null;
    target.mSelectCircleTv = null;
    target.mSelectScopeTv = null;
    target.mProviderNameTv = null;
    target.mSelectPriceTv = null;
    target.mTitleTv = null;
    target.mServiceMessageTv = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
