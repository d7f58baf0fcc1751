/*
 * Connects the list fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in
 * its inflated layout. unbind clears them again.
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

public class MyIpListFragment_ViewBinding implements Unbinder {
  private MyIpListFragment target;

  @UiThread
  public MyIpListFragment_ViewBinding(MyIpListFragment target, View source) {
    this.target = target;

    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
    target.srlIp = Utils.findRequiredViewAsType(source, R.id.srl_ip, "field 'srlIp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIpListFragment target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it holds no views after unbinding.
    target.rvIp = null;
    target.srlIp = null;
  }
}
