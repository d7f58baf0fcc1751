/*
 * Binds ServiceOrderFragment's two tab strips and its pager from the given root view by id, each
 * checked for its expected type. unbind clears the same three fields and releases the target.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  @UiThread
  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name appears in the message.
    target.stlNumber = Utils.findRequiredViewAsType(source, R.id.stl_number, "field 'stlNumber'", SlidingTabLayout.class);
    target.stlText = Utils.findRequiredViewAsType(source, R.id.stl_text, "field 'stlText'", SlidingTabLayout.class);
    target.vpDeal = Utils.findRequiredViewAsType(source, R.id.vp_deal, "field 'vpDeal'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    // A second unbind throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlNumber = null;
    target.stlText = null;
    target.vpDeal = null;
  }
}
