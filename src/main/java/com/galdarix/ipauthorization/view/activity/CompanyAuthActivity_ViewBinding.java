/*
 * Wires CompanyAuthActivity's annotated view fields to views found under a root view. It routes
 * clicks on the back button, licence area, submit button and agreement link to onViewClicked,
 * which switches on the clicked view's id. The one-argument constructor takes the window's decor
 * view as the root. Every lookup is required, so a missing id or a view of another type throws
 * during binding. Each view that carries a listener is also kept in its own field, so unbind can
 * detach the listeners after the activity's fields are nulled.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  private CompanyAuthActivity target;

  private View viewIvBack;

  private View viewRlLicense;

  private View viewTvSubmit;

  private View viewTvAgreement;

  @UiThread
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // remembered, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Passes the clicked view on so onViewClicked can branch on its id. The debouncing base drops
    // repeat clicks that arrive before the next frame, so a quick double tap on submit runs
    // doSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.ivLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_license_add, "field 'ivLicenseAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_license, "field 'rlLicense' and method 'onViewClicked'");
    target.rlLicense = Utils.castView(view, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    viewRlLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; its id is not among the ids that onViewClicked handles.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etAddr = null;
    target.etLegalPerson = null;
    target.etAgentName = null;
    target.ivLicense = null;
    target.ivLicenseAdd = null;
    target.rlLicense = null;
    target.tvSubmit = null;
    target.tvAgreement = null;
    target.rlTitleBar = null;

    // Listeners are removed through the saved views, because the activity fields that held the
    // same views are already null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlLicense.setOnClickListener(null);
    viewRlLicense = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
