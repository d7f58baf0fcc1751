/*
 * Binds the title, list and refresh views of SystemMsgActivity into its fields, and wires the back
 * button and the message-list entry to onClickView and onClickMsgList. Only the two clickable
 * views are kept here, so unbind can remove their listeners after nulling the target's fields.
 * Calling unbind twice throws IllegalStateException.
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

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View view7f0800b2;

  private View viewTvMsgList;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Searches from the decor view, so every bound id must be in the inflated layout, or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SwipeRefreshLayout.class);
    // The back view only gets a listener and is not stored in an activity field, so unbind just
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_list, "method 'onClickMsgList'");
    viewTvMsgList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsgList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.rvMsg = null;
    target.srlMsg = null;

    // Clearing the listeners releases their references to the activity.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    viewTvMsgList.setOnClickListener(null);
    viewTvMsgList = null;
  }
}
