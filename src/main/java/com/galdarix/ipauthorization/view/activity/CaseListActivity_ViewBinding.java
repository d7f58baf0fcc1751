/*
 * Connects CaseListActivity's view fields and its back-button handler to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each lookup throws if the id is missing or the view has the wrong type. The back view
 * is also kept in viewIvBack so unbind can detach its click listener after the activity's fields
 * are cleared.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class CaseListActivity_ViewBinding implements Unbinder {
  private CaseListActivity target;

  private View viewIvBack;

  @UiThread
  public CaseListActivity_ViewBinding(CaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives before the previous click's frame has
    // passed, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDemo = Utils.findRequiredViewAsType(source, R.id.rv_demo, "field 'rvDemo'", RecyclerView.class);
    target.srlDemo = Utils.findRequiredViewAsType(source, R.id.srl_demo, "field 'srlDemo'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvDemo = null;
    target.srlDemo = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
