/*
 * Binds ServiceProviderMainActivity's list, refresh layout and title views, and sends back-button
 * clicks to onClickView. unbind clears them again and throws if it is called twice.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class ServiceProviderMainActivity_ViewBinding implements Unbinder {
  private ServiceProviderMainActivity target;

  private View view2131296537;

  @UiThread
  public ServiceProviderMainActivity_ViewBinding(ServiceProviderMainActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderMainActivity_ViewBinding(final ServiceProviderMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.platform_service_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickView takes no argument, so the clicked view is dropped.
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderMainActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleTv = null;

    // Removing the listener drops its reference to the activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
