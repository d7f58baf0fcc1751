/*
 * Connects the RecyclerView and mSwipRefreshLayout fields of ServiceProviderListFragment to views
 * in the given source view. unbind clears both fields and throws on a second call.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

/**
 * Binds the list and the refresh layout of ServiceProviderListFragment to their views in the layout.
 */
public class ServiceProviderListFragment_ViewBinding implements Unbinder {
  private ServiceProviderListFragment target;

  @UiThread
  public ServiceProviderListFragment_ViewBinding(ServiceProviderListFragment target, View source) {
    this.target = target;

    // Throws if either id is not in the source view or the view there is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.mRecyclerView = null;
    target.mSwipRefreshLayout = null;
  }
}
