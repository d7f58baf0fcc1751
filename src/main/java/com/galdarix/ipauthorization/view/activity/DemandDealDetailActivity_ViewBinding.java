/*
 * Connects a DemandDealDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and routes the back and chat clicks to onClickView, and unbind
 * reverses this. The constructor must run after the layout is set, and unbind may run only once,
 * since a second call throws.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.view.widget.ListViewForScrollView;

/**
 * Binds the demand deal detail's views and its back and chat clicks, and undoes both in unbind.
 */
public class DemandDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to refuse a second call.
   */
  private DemandDealDetailActivity target;

  /**
   * The clickable views are kept here so unbind can take their listeners off.
   */
  private View view2131297289;

  private View view2131297348;

  @UiThread
  public DemandDealDetailActivity_ViewBinding(DemandDealDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDealDetailActivity_ViewBinding(final DemandDealDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given type. A layout change that drops or retypes a view therefore fails at
    // binding time, not later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDemandNameTv = Utils.findRequiredViewAsType(source, R.id.demand_name, "field 'mDemandNameTv'", TextView.class);
    target.mDemandNumberTv = Utils.findRequiredViewAsType(source, R.id.demand_number, "field 'mDemandNumberTv'", TextView.class);
    target.mDemandClassifyTv = Utils.findRequiredViewAsType(source, R.id.demand_classify, "field 'mDemandClassifyTv'", TextView.class);
    target.mDemandStateTv = Utils.findRequiredViewAsType(source, R.id.demand_state, "field 'mDemandStateTv'", TextView.class);
    target.mDemandRequireTv = Utils.findRequiredViewAsType(source, R.id.demand_requirer, "field 'mDemandRequireTv'", TextView.class);
    target.mDemandProviderTv = Utils.findRequiredViewAsType(source, R.id.demand_provider, "field 'mDemandProviderTv'", TextView.class);
    target.mDemandScopeTv = Utils.findRequiredViewAsType(source, R.id.demand_scope, "field 'mDemandScopeTv'", TextView.class);
    target.mDemandAptitudeTv = Utils.findRequiredViewAsType(source, R.id.demand_aptitude, "field 'mDemandAptitudeTv'", TextView.class);
    target.mDemandTimeTv = Utils.findRequiredViewAsType(source, R.id.demand_time, "field 'mDemandTimeTv'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.first_view, "field 'mTopView'", LinearLayout.class);
    target.mDemandRightTypeTv = Utils.findRequiredViewAsType(source, R.id.demand_right_type, "field 'mDemandRightTypeTv'", TextView.class);
    target.mIpAgentTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_ipagent_title, "field 'mIpAgentTitleTv'", TextView.class);
    target.mIpAgentTv = Utils.findRequiredViewAsType(source, R.id.tv_ipagent, "field 'mIpAgentTv'", TextView.class);
    target.mIpAgentLayout = Utils.findRequiredViewAsType(source, R.id.ipagent_layout, "field 'mIpAgentLayout'", LinearLayout.class);
    target.mUserAgentTv = Utils.findRequiredViewAsType(source, R.id.tv_useragent, "field 'mUserAgentTv'", TextView.class);
    target.mUserAgentLayout = Utils.findRequiredViewAsType(source, R.id.useragent_layout, "field 'mUserAgentLayout'", LinearLayout.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", LinearLayout.class);
    target.mFileListView = Utils.findRequiredViewAsType(source, R.id.file_listview, "field 'mFileListView'", ListViewForScrollView.class);
    // Both clickable views call the same onClickView, which must tell them apart by the view it is
    // given. The debouncing listener drops further clicks until the main thread has moved past the
    // first one, so a double tap does not run onClickView twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_conversation, "method 'onClickView'");
    view2131297348 = view;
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
    DemandDealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above and throws.
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.mTitle = null;
    target.mDemandNameTv = null;
    target.mDemandNumberTv = null;
    target.mDemandClassifyTv = null;
    target.mDemandStateTv = null;
    target.mDemandRequireTv = null;
    target.mDemandProviderTv = null;
    target.mDemandScopeTv = null;
    target.mDemandAptitudeTv = null;
    target.mDemandTimeTv = null;
    target.mTopView = null;
    target.mDemandRightTypeTv = null;
    target.mIpAgentTitleTv = null;
    target.mIpAgentTv = null;
    target.mIpAgentLayout = null;
    target.mUserAgentTv = null;
    target.mUserAgentLayout = null;
    target.mFileLayout = null;
    target.mFileListView = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners reach
    // through target.
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
  }
}
