/*
 * Connects VipEnterActivity's annotated fields to views in its layout and routes clicks on the
 * back button, submit text, avatar row and subject row to onViewClicked. The constructor needs the
 * layout already set, since each lookup is required and fails if its view is absent. unbind
 * reverses the work by clearing the fields and removing the four listeners, and it may run only
 * once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VipEnterActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private VipEnterActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvFuncView;
  private View llHeadView;
  private View llSubjectView;

  @UiThread
  public VipEnterActivity_ViewBinding(VipEnterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipEnterActivity_ViewBinding(final VipEnterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps so the same View can be stored and given
    // a listener. The description string goes into the error raised when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_func, "field 'tvFunc' and method 'onViewClicked'");
    target.tvFunc = Utils.castView(view, R.id.tv_func, "field 'tvFunc'", TextView.class);
    tvFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunc = null;
    target.llHead = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.etName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etAddress = null;
    target.civHead = null;
    target.etIntro = null;

    // Listeners are removed after the fields are cleared, so the views stop holding the listeners
    // that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFuncView.setOnClickListener(null);
    tvFuncView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
  }
}
