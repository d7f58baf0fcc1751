/*
 * Connects the fragment's annotated fields to views found in the inflated layout, sends clicks on
 * six of them to onViewClicked, and undoes all of it in unbind. The constructor looks up each view
 * by id and fails, naming the field, if the id is missing or the view has the wrong type. It keeps
 * each clickable view so that unbind can detach its listener. unbind clears the target reference
 * first, so a second call throws IllegalStateException.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class IdPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private IdPhotoFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View viewLlMode;

  private View viewIvIdFront;

  private View viewIvIdBack;

  private View viewIvOtherFront;

  private View viewIvOtherBack;

  private View viewIvDelete;

  @UiThread
  public IdPhotoFragment_ViewBinding(final IdPhotoFragment target, View source) {
    this.target = target;

    View view;
    // Views needed only as fields are found and cast in one step; the description string names the
    // field in the exception if the lookup fails.
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    // Each clickable view is found, cast into its field, kept, and given a
    // DebouncingOnClickListener. That listener drops rapid repeat clicks before it forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_mode, "field 'llMode' and method 'onViewClicked'");
    target.llMode = Utils.castView(view, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    viewLlMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onViewClicked'");
    target.ivIdFront = Utils.castView(view, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
    viewIvIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'onViewClicked'");
    target.ivIdBack = Utils.castView(view, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    viewIvIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdPhoto = Utils.findRequiredViewAsType(source, R.id.ll_id_photo, "field 'llIdPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_other_front, "field 'ivOtherFront' and method 'onViewClicked'");
    target.ivOtherFront = Utils.castView(view, R.id.iv_other_front, "field 'ivOtherFront'", ImageView.class);
    viewIvOtherFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_back, "field 'ivOtherBack' and method 'onViewClicked'");
    target.ivOtherBack = Utils.castView(view, R.id.iv_other_back, "field 'ivOtherBack'", ImageView.class);
    viewIvOtherBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherPhoto = Utils.findRequiredViewAsType(source, R.id.ll_other_photo, "field 'llOtherPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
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
    IdPhotoFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once, instead of writing
    // into the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificate = null;
    target.llMode = null;
    target.ivIdFront = null;
    target.ivIdBack = null;
    target.llIdPhoto = null;
    target.ivOtherFront = null;
    target.ivOtherBack = null;
    target.llOtherPhoto = null;
    target.ivDelete = null;

    // Removing the listeners stops the views from holding a path back to the fragment through
    // onViewClicked.
    viewLlMode.setOnClickListener(null);
    viewLlMode = null;
    viewIvIdFront.setOnClickListener(null);
    viewIvIdFront = null;
    viewIvIdBack.setOnClickListener(null);
    viewIvIdBack = null;
    viewIvOtherFront.setOnClickListener(null);
    viewIvOtherFront = null;
    viewIvOtherBack.setOnClickListener(null);
    viewIvOtherBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
