/*
 * Connects a MainFragment.FooterViewHolder to the views inside the footer layout. The constructor
 * looks up the more-cases image and the case container by id and stores them in the holder, and
 * unbind later drops both references.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class MainFragment$FooterViewHolder_ViewBinding implements Unbinder {
  private MainFragment.FooterViewHolder target;

  @UiThread
  public MainFragment$FooterViewHolder_ViewBinding(MainFragment.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvDemoMore = Utils.findRequiredViewAsType(source, R.id.tv_demo_more, "field 'tvDemoMore'", ImageView.class);
    target.llDemo = Utils.findRequiredViewAsType(source, R.id.ll_demo, "field 'llDemo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment.FooterViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDemoMore = null;
    target.llDemo = null;
  }
}
