/*
 * Fills the three view fields of SubDealFragment from the inflated layout by id, and clears them
 * again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong type.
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

public class SubDealFragment_ViewBinding implements Unbinder {
  private SubDealFragment target;

  @UiThread
  public SubDealFragment_ViewBinding(SubDealFragment target, View source) {
    this.target = target;

    target.stlNumber = Utils.findRequiredViewAsType(source, R.id.stl_number, "field 'stlNumber'", SlidingTabLayout.class);
    target.stlText = Utils.findRequiredViewAsType(source, R.id.stl_text, "field 'stlText'", SlidingTabLayout.class);
    target.vpDeal = Utils.findRequiredViewAsType(source, R.id.vp_deal, "field 'vpDeal'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDealFragment target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.stlNumber = null;
    target.stlText = null;
    target.vpDeal = null;
  }
}
