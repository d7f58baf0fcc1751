/*
 * Binds the RecyclerView and SwipeRefreshLayout of MsgListFragment at construction and throws if
 * either id is missing from source. unbind() clears both fields and nulls its target, so a second
 * call throws IllegalStateException.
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

public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  @UiThread
  public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.srlMsg = null;
  }
}
