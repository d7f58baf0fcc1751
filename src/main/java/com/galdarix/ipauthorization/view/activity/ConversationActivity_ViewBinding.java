/*
 * Binds ConversationActivity's title field and attaches its back-click handler to views under a
 * root view, and clears both in unbind. The activity has no field for the back button, so
 * viewIvBack is the only reference that lets unbind remove its listener.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View viewIvBack;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    // Looked up only as a click target; if iv_back is missing, binding throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
