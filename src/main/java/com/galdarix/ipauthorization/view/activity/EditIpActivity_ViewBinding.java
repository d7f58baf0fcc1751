/*
 * Binds the IP editing screen: it finds each view under a root view, stores most of them in the
 * activity's fields, and gives each tappable view a debounced listener that hands the view to the
 * activity's onViewClicked. A view that is both a field and a click target is found untyped, cast
 * in a second step, and saved in a binding field. A view that is only clicked, tv_save_temp, is
 * saved in a binding field as well. Two text colours are resolved once at the end. Unbind runs
 * only once: it nulls the activity's view fields, then removes each stored listener.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Implements Unbinder, so the holder of this binding can undo it with one unbind call.
 */
public class EditIpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to refuse a second run.
   */
  private EditIpActivity target;

  /**
   * One field per view that got a listener, including tv_save_temp, which has no activity field;
   * unbind detaches the listeners through these.
   */
  private View viewCheckAll;

  private View viewTvDelete;

  private View viewIvBack;

  private View viewLlNature;

  private View viewLlCategory;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewLlScope;

  private View viewRlThumbnail;

  private View viewClSample;

  private View viewRlAptitude;

  private View viewTvOnline;

  private View viewTvSaveTemp;

  @UiThread
  public EditIpActivity_ViewBinding(EditIpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIpActivity_ViewBinding(final EditIpActivity target, View source) {
    // Assigned first so unbind later clears the fields of this same activity.
    this.target = target;

    View view;
    // Views that are only read, not clicked, are found and type-checked in one call; it throws
    // IllegalStateException when the id is absent from source or the view has another type.
    target.mEditIntroTrip = Utils.findRequiredViewAsType(source, R.id.edit_intro_trip, "field 'mEditIntroTrip'", TextView.class);
    // The description string names both the field and the method, so an error message for a
    // missing view shows every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAllBox' and method 'onViewClicked'");
    target.mCheckAllBox = Utils.castView(view, R.id.check_all, "field 'mCheckAllBox'", CheckBox.class);
    viewCheckAll = view;
    // The debouncing listener ignores a repeat click that comes before the main thread has
    // re-armed it, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call onViewClicked with the tapped view, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.tv_delete, "field 'mDeleteBtn'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSummaryEt = Utils.findRequiredViewAsType(source, R.id.ip_summary_et, "field 'mSummaryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_nature, "field 'llNature' and method 'onViewClicked'");
    target.llNature = Utils.castView(view, R.id.ll_nature, "field 'llNature'", LinearLayout.class);
    viewLlNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.etObligee = Utils.findRequiredViewAsType(source, R.id.et_obligee, "field 'etObligee'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scope, "field 'llScope' and method 'onViewClicked'");
    target.llScope = Utils.castView(view, R.id.ll_scope, "field 'llScope'", LinearLayout.class);
    viewLlScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Each image slot binds an add icon, a picture and a container, and only the container gets a
    // listener here.
    target.ivThumbnailAdd = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_add, "field 'ivThumbnailAdd'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_thumbnail, "field 'rlThumbnail' and method 'onViewClicked'");
    target.rlThumbnail = Utils.castView(view, R.id.rl_thumbnail, "field 'rlThumbnail'", RelativeLayout.class);
    viewRlThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSampleAdd = Utils.findRequiredViewAsType(source, R.id.iv_sample_add, "field 'ivSampleAdd'", ImageView.class);
    target.ivSample = Utils.findRequiredViewAsType(source, R.id.iv_sample, "field 'ivSample'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_sample, "field 'clSample' and method 'onViewClicked'");
    target.clSample = Utils.castView(view, R.id.cl_sample, "field 'clSample'", ConstraintLayout.class);
    viewClSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAptitudeAdd = Utils.findRequiredViewAsType(source, R.id.iv_aptitude_add, "field 'ivAptitudeAdd'", ImageView.class);
    target.ivAptitude = Utils.findRequiredViewAsType(source, R.id.iv_aptitude, "field 'ivAptitude'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_aptitude, "field 'rlAptitude' and method 'onViewClicked'");
    target.rlAptitude = Utils.castView(view, R.id.rl_aptitude, "field 'rlAptitude'", RelativeLayout.class);
    viewRlAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FlowLayout comes from the com.zhy flowlayout library; the lookup still checks that the view
    // under fl_sample has this type.
    target.flSample = Utils.findRequiredViewAsType(source, R.id.fl_sample, "field 'flSample'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save_temp is click-only: the activity receives no reference to it, so viewTvSaveTemp is
    // the only handle unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_save_temp, "method 'onViewClicked'");
    viewTvSaveTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Both colours are resolved once through ContextCompat from the source's context; as plain
    // ints they are left untouched by unbind.
    Context context = source.getContext();
    target.mTvEmptyColor = ContextCompat.getColor(context, R.color.colorB3);
    target.mTvNormalColor = ContextCompat.getColor(context, R.color.color33);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the activity stays reachable after the field below is cleared.
    EditIpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled straight after the check, so a repeated unbind throws IllegalStateException rather
    // than clearing views twice.
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer holds the old layout;
    // later reads of these fields give null.
    target.mEditIntroTrip = null;
    target.mCheckAllBox = null;
    target.mDeleteBtn = null;
    target.mSummaryEt = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etSubject = null;
    target.llNature = null;
    target.tvNature = null;
    target.etObligee = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvScope = null;
    target.llScope = null;
    target.llType = null;
    target.ivThumbnailAdd = null;
    target.ivThumbnail = null;
    target.rlThumbnail = null;
    target.ivSampleAdd = null;
    target.ivSample = null;
    target.clSample = null;
    target.ivAptitudeAdd = null;
    target.ivAptitude = null;
    target.rlAptitude = null;
    target.flSample = null;
    target.tvOnline = null;

    // Removing each listener matters because the anonymous listener refers to the activity; only
    // then is the view reference dropped.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlNature.setOnClickListener(null);
    viewLlNature = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewLlScope.setOnClickListener(null);
    viewLlScope = null;
    viewRlThumbnail.setOnClickListener(null);
    viewRlThumbnail = null;
    viewClSample.setOnClickListener(null);
    viewClSample = null;
    viewRlAptitude.setOnClickListener(null);
    viewRlAptitude = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewTvSaveTemp.setOnClickListener(null);
    viewTvSaveTemp = null;
  }
}
