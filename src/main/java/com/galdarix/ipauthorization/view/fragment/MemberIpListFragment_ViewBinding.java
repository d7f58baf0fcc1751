/*
 * Binds MemberIpListFragment's single list field to the view with id rv_ip when constructed, and
 * unbind nulls it so the fragment no longer holds that view.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class MemberIpListFragment_ViewBinding implements Unbinder {
  private MemberIpListFragment target;

  @UiThread
  public MemberIpListFragment_ViewBinding(MemberIpListFragment target, View source) {
    this.target = target;

    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberIpListFragment target = this.target;
    // target is cleared before the field, so a second unbind call fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIp = null;
  }
}
