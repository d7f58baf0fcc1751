/*
 * Connects the notice fragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * rv_notice and srl_notice. unbind clears these references again.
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

public class PlatformNoticeFragment_ViewBinding implements Unbinder {
  private PlatformNoticeFragment target;

  @UiThread
  public PlatformNoticeFragment_ViewBinding(PlatformNoticeFragment target, View source) {
    this.target = target;

    // A required lookup: if source has no view with this id, or the view has the wrong type,
    // binding fails and names the field.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformNoticeFragment target = this.target;
    // The first unbind sets target to null, so any later call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views.
    target.rvNotice = null;
    target.srlNotice = null;
  }
}
