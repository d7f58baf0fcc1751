/*
 * Connects MainActivity's layout to its fields and tab clicks, and later disconnects them. The
 * constructor looks up each view by id, casts it and stores it in the activity. It gives each of
 * the four Lottie tabs a listener that forwards to onClickView. It also keeps its own reference to
 * each tab so that unbind can detach those listeners later. unbind may run only once, after the
 * constructor, and it clears the activity's fields before the listeners.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.view.widget.LottieTabView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first, so a second unbind call fails at the check
   * below.
   */
  private MainActivity target;

  /**
   * Tab views are held apart from the activity's fields, so unbind can still reach them after it
   * has nulled those fields.
   */
  private View viewTabMain;

  private View viewTabMsg;

  private View viewTabDeal;

  private View viewTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // This is a required lookup: if the id is missing or the view is not a FrameLayout, it throws
    // with the quoted description. The layout and the fields must therefore match.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_view_main, "field 'mLottieMainTab' and method 'onClickView'");
    target.mLottieMainTab = Utils.castView(view, R.id.tab_view_main, "field 'mLottieMainTab'", LottieTabView.class);
    viewTabMain = view;
    // All four tabs call the same onClickView, and the activity tells them apart by the id of the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view_msg, "field 'mLottieMsgTab' and method 'onClickView'");
    target.mLottieMsgTab = Utils.castView(view, R.id.tab_view_msg, "field 'mLottieMsgTab'", LottieTabView.class);
    viewTabMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view_deal, "field 'mLottieDealTab' and method 'onClickView'");
    target.mLottieDealTab = Utils.castView(view, R.id.tab_view_deal, "field 'mLottieDealTab'", LottieTabView.class);
    viewTabDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view_mine, "field 'mLottieMineTab' and method 'onClickView'");
    target.mLottieMineTab = Utils.castView(view, R.id.tab_view_mine, "field 'mLottieMineTab'", LottieTabView.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice. Without it, the listener clearing below would hit the
    // already-null tab views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.mLottieMainTab = null;
    target.mLottieMsgTab = null;
    target.mLottieDealTab = null;
    target.mLottieMineTab = null;
    target.mTabLayout = null;

    // Listeners are removed through the saved views because the activity's tab fields were nulled
    // just above.
    viewTabMain.setOnClickListener(null);
    viewTabMain = null;
    viewTabMsg.setOnClickListener(null);
    viewTabMsg = null;
    viewTabDeal.setOnClickListener(null);
    viewTabDeal = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
