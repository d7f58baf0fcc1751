/*
 * Fills DealFragment's tab bar field from the root view and clears it again on unbind. A second
 * unbind throws because the stored target is already null.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.galdarix.ipauthorization.R;

public class DealFragment_ViewBinding implements Unbinder {
    private DealFragment target;

    /**
     * Required views by type
     *
     * @param target 目标fragment
     * @param view   根视图
     */
    @UiThread
    public DealFragment_ViewBinding(DealFragment target, View view) {
        this.target = target;

        // Throws, naming the field, if the layout has no tab_layout or that view is not a
        // SegmentTabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
    }
}
