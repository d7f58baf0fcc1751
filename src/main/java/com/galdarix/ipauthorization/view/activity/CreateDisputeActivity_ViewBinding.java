/*
 * Connects CreateDisputeActivity's annotated fields to the views in its layout. It routes taps on
 * the back icon, type row, submit text and order row to onViewClicked. The constructor looks up
 * each view under the given source view, checks its class and assigns it to the activity. The four
 * clickable views are also kept in their own fields so that unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity no longer points at any bound view.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class CreateDisputeActivity_ViewBinding implements Unbinder {
  private CreateDisputeActivity target;

  private View view2131296537;

  private View view2131296644;

  private View view2131297259;

  private View view2131296626;

  @UiThread
  public CreateDisputeActivity_ViewBinding(CreateDisputeActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDisputeActivity_ViewBinding(final CreateDisputeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method.
    // castView throws in the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296537 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131296626 = view;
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
    CreateDisputeActivity target = this.target;
    // A second call throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be freed even while the activity object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrder = null;
    target.tvName = null;
    target.tvProvider = null;
    target.tvReceiver = null;
    target.tvType = null;
    target.llType = null;
    target.etDesc = null;
    target.tvSubmit = null;
    target.llOrder = null;

    // Detaching the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners hold.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
