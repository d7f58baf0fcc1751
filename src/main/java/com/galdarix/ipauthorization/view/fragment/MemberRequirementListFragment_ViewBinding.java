/*
 * Binds MemberRequirementListFragment's list field to the rv_ip view found under the given root,
 * and unbind releases it.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class MemberRequirementListFragment_ViewBinding implements Unbinder {
  private MemberRequirementListFragment target;

  @UiThread
  public MemberRequirementListFragment_ViewBinding(MemberRequirementListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with id rv_ip; the quoted field name only shapes
    // the error message.
    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRequirementListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIp = null;
  }
}
