/*
 * Binds ServiceOrderSubFragment's list and refresh layout from the given root view by id, checking
 * each view's type. unbind clears both fields and releases the target.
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

public class ServiceOrderSubFragment_ViewBinding implements Unbinder {
  private ServiceOrderSubFragment target;

  @UiThread
  public ServiceOrderSubFragment_ViewBinding(ServiceOrderSubFragment target, View source) {
    this.target = target;

    target.rvThirdParty = Utils.findRequiredViewAsType(source, R.id.rv_third_party, "field 'rvThirdParty'", RecyclerView.class);
    target.srlThirdParty = Utils.findRequiredViewAsType(source, R.id.srl_third_party, "field 'srlThirdParty'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderSubFragment target = this.target;
    // A second unbind throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThirdParty = null;
    target.srlThirdParty = null;
  }
}
