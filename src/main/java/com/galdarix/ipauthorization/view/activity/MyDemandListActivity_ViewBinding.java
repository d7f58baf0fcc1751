/*
 * Wires MyDemandListActivity's four view fields and its back-button click to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root, and the two-argument form accepts any root. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;

public class MyDemandListActivity_ViewBinding implements Unbinder {
    private MyDemandListActivity target;

    /**
     * Holds the back button so that unbind can detach its click listener.
     */
    private View view2131296537;

    @UiThread
    public MyDemandListActivity_ViewBinding(MyDemandListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDemandListActivity_ViewBinding(final MyDemandListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong type, fails here with an exception that names the
        // field.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.vpCopyright = Utils.findRequiredViewAsType(source, R.id.vp_copyright, "field 'vpCopyright'", ViewPager.class);
        target.stlNumber = Utils.findRequiredViewAsType(source, R.id.stl_number, "field 'stlNumber'", SlidingTabLayout.class);
        target.stlText = Utils.findRequiredViewAsType(source, R.id.stl_text, "field 'stlText'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        view2131296537 = view;
        // The debouncing listener drops taps that come in quick succession before it forwards the
        // click to onClickView.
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
        MyDemandListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared makes any later unbind call hit the check
        // above.
        this.target = null;

        target.mTitleTv = null;
        target.vpCopyright = null;
        target.stlNumber = null;
        target.stlText = null;

        view2131296537.setOnClickListener(null);
        view2131296537 = null;
    }
}
