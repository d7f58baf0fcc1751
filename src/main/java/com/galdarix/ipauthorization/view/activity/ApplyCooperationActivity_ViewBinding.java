/*
 * Binds ApplyCooperationActivity's views into its fields and routes clicks on five views (back,
 * start, end, submit and the share area) to onViewClicked. Each clickable view is also kept in its
 * own field so that unbind can detach its listener. unbind nulls every bound field and listener
 * and may run only once.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ApplyCooperationActivity_ViewBinding implements Unbinder {
  private ApplyCooperationActivity target;

  private View view7f08014b;

  private View view7f0803a0;

  private View view7f080189;

  private View view7f0803a3;

  private View view7f080048;

  @UiThread
  public ApplyCooperationActivity_ViewBinding(ApplyCooperationActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCooperationActivity_ViewBinding(final ApplyCooperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08014b = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the one before, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProducer = Utils.findRequiredViewAsType(source, R.id.tv_producer, "field 'tvProducer'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tflCategory = Utils.findRequiredViewAsType(source, R.id.tfl_category, "field 'tflCategory'", TagFlowLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0803a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInOut = Utils.findRequiredViewAsType(source, R.id.et_in_out, "field 'etInOut'", EditText.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.mAgentNumEdit = Utils.findRequiredViewAsType(source, R.id.agent_num_edit, "field 'mAgentNumEdit'", EditText.class);
    // share_trip_layout has no field in the activity; it is looked up only to attach the click
    // handler, so its text names only the method.
    view = Utils.findRequiredView(source, R.id.share_trip_layout, "method 'onViewClicked'");
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCooperationActivity target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvProducer = null;
    target.llType = null;
    target.tflCategory = null;
    target.etOther = null;
    target.etDesc = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSubmit = null;
    target.etInOut = null;
    target.cbAll = null;
    target.mAgentNumEdit = null;

    // Clearing the listeners drops the anonymous listeners, which each hold target.
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f0803a3.setOnClickListener(null);
    view7f0803a3 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
  }
}
