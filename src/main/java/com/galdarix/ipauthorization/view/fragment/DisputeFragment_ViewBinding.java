/*
 * Fills DisputeFragment's RecyclerView and SwipeRefreshLayout fields from the given root view, and
 * unbind clears both fields and the stored target.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;

public class DisputeFragment_ViewBinding implements Unbinder {
    private DisputeFragment target;

    /**
     * Required views by type
     *
     * @param target 目标fragment
     * @param view   根视图
     */
    @UiThread
    public DisputeFragment_ViewBinding(DisputeFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view is not of the given
        // class, and names the field in the message.
        target.rvDispute = Utils.findRequiredViewAsType(view, R.id.rv_dispute, "field 'rvDispute'", RecyclerView.class);
        target.srlDispute = Utils.findRequiredViewAsType(view, R.id.srl_dispute, "field 'srlDispute'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DisputeFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDispute = null;
        target.srlDispute = null;
    }
}
