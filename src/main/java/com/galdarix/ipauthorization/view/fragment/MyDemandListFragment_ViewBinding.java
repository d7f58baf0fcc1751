/*
 * Binds the RecyclerView and SwipeRefreshLayout of MyDemandListFragment's layout to its rvIp and
 * srlIp fields at construction and throws if either id is absent from source. unbind() nulls both
 * fields and its own target, so a second call throws IllegalStateException.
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

public class MyDemandListFragment_ViewBinding implements Unbinder {
  private MyDemandListFragment target;

  @UiThread
  public MyDemandListFragment_ViewBinding(MyDemandListFragment target, View source) {
    this.target = target;

    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
    target.srlIp = Utils.findRequiredViewAsType(source, R.id.srl_ip, "field 'srlIp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDemandListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIp = null;
    target.srlIp = null;
  }
}
