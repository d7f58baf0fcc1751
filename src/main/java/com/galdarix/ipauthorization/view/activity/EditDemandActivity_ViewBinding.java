/*
 * Looks up the demand form's views inside a root view and stores them in the activity's fields. It
 * attaches a debounced click listener to each tappable view, and each listener forwards the view
 * to the activity's single OnClickView method. It also resolves two text colours once. It keeps
 * its own reference to every view that got a listener, because several of them have no field on
 * the activity and unbind must still reach them. Unbind clears the activity's view fields, then
 * detaches and drops each listener.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binds the demand form's views, its two colours and its click handler, and undoes them in unbind.
 */
public class EditDemandActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses null here to detect that it already
   * ran.
   */
  private EditDemandActivity target;

  /**
   * Each view field of this kind holds one view that received a click listener and is kept only so
   * unbind can detach it.
   */
  private View view2131297297;

  private View view2131297298;

  private View view2131297359;

  private View view2131297368;

  private View view2131297289;

  private View view2131297350;

  private View view2131297360;

  private View view2131297362;

  private View view2131297364;

  private View view2131297367;

  private View view2131297353;

  /**
   * Binds against the window's decor view, so every lookup searches the whole screen; the
   * activity's layout must already be set, or the required lookups throw.
   */
  @UiThread
  public EditDemandActivity_ViewBinding(EditDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDemandActivity_ViewBinding(final EditDemandActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    View view;
    // The required lookup throws IllegalStateException if the id is not under source or the view
    // has another type; the quoted text names the field in that message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDemandNameEt = Utils.findRequiredViewAsType(source, R.id.et_demand_name, "field 'mDemandNameEt'", EditText.class);
    target.mBudgetRadioGroup = Utils.findRequiredViewAsType(source, R.id.budget_layout, "field 'mBudgetRadioGroup'", RadioGroup.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
    // This view is both a field and a click target, so it is found untyped, cast in a second step,
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mStartTimeTv' and method 'OnClickView'");
    target.mStartTimeTv = Utils.castView(view, R.id.tv_start, "field 'mStartTimeTv'", TextView.class);
    view2131297297 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // re-armed it, so a quick double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with the tapped view, so the activity has to
        // tell them apart by that view.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mEndTimeTv' and method 'OnClickView'");
    target.mEndTimeTv = Utils.castView(view, R.id.tv_end, "field 'mEndTimeTv'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAllBox' and method 'OnClickView'");
    target.mCheckAllBox = Utils.castView(view, R.id.check_all, "field 'mCheckAllBox'", CheckBox.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mRightTypesLayout = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mRightTypesLayout'", LinearLayout.class);
    target.mPublishTv = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mPublishTv'", TextView.class);
    target.mQualifyTv = Utils.findRequiredViewAsType(source, R.id.tv_qualify, "field 'mQualifyTv'", TextView.class);
    target.mScopeTv = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'mScopeTv'", TextView.class);
    target.mBudgetEt = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'mBudgetEt'", EditText.class);
    target.mSelfPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_self, "field 'mSelfPriceLayout'", LinearLayout.class);
    target.mSampleLayout = Utils.findRequiredViewAsType(source, R.id.fl_sample, "field 'mSampleLayout'", FlowLayout.class);
    target.mShareValueEt = Utils.findRequiredViewAsType(source, R.id.demand_share_value_edit, "field 'mShareValueEt'", EditText.class);
    // From here the views are click-only: no activity field receives them, so the binding's own
    // field is the only reference unbind will have.
    view = Utils.findRequiredView(source, R.id.btn_demand_commit, "method 'OnClickView'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'OnClickView'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'OnClickView'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualify, "method 'OnClickView'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scope, "method 'OnClickView'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sample, "method 'OnClickView'");
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_share_trip_layout, "method 'OnClickView'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });

    // Colours are resolved once through ContextCompat from the source's context; they are plain
    // ints, so unbind leaves them in place.
    Context context = source.getContext();
    target.mTvEmptyColor = ContextCompat.getColor(context, R.color.colorB3);
    target.mTvNormalColor = ContextCompat.getColor(context, R.color.color33);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    EditDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so a second call throws instead of touching the views again.
    this.target = null;

    // After this, the activity's view fields no longer point at the torn-down layout; code that
    // reads them later gets null.
    target.mTitleTv = null;
    target.mDemandNameEt = null;
    target.mBudgetRadioGroup = null;
    target.mCategoryTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mCheckAllBox = null;
    target.mRightTypesLayout = null;
    target.mPublishTv = null;
    target.mQualifyTv = null;
    target.mScopeTv = null;
    target.mBudgetEt = null;
    target.mSelfPriceLayout = null;
    target.mSampleLayout = null;
    target.mShareValueEt = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity and the view would otherwise keep holding it.
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
