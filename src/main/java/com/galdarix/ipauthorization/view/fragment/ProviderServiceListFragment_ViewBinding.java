/*
 * Connects the RecyclerView and SwipeRefreshLayout fields of ProviderServiceListFragment to views
 * found in the given source view. unbind clears both fields and throws if called again.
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
 * Binds the list and the refresh layout of ProviderServiceListFragment to their views in the layout.
 */
public class ProviderServiceListFragment_ViewBinding implements Unbinder {
  private ProviderServiceListFragment target;

  @UiThread
  public ProviderServiceListFragment_ViewBinding(ProviderServiceListFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from the source view or the view found has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, the fragment no longer holds its discarded views.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
