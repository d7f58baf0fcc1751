/*
 * Binds MyIpInfoActivity's three bottom buttons and its left container on top of the base web-view
 * bindings, and undoes them in unbind. Each button is assigned to its field and also given a
 * debouncing click listener that forwards to onClickView, which tells the buttons apart by id.
 * unbind clears this class's fields and listeners before it delegates to super.unbind, and a
 * second call throws.
 */
package com.galdarix.ipauthorization.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity_ViewBinding;

public class MyIpInfoActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
    private MyIpInfoActivity target;

    /**
     * One reference per button, kept only so that unbind can detach its listener.
     */
    private View view2131297203;
    private View view2131297211;
    private View view2131297239;

    @UiThread
    public MyIpInfoActivity_ViewBinding(MyIpInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIpInfoActivity_ViewBinding(final MyIpInfoActivity target, View source) {
        // The base class binds its own views first, before this class binds the buttons.
        super(target, source);

        this.target = target;

        View view;
        // A single lookup serves both the typed field and the click listener; the cast fails with
        // a named-field exception if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mLeftBtn' and method 'onClickView'");
        target.mLeftBtn = Utils.castView(view, R.id.tv_left, "field 'mLeftBtn'", TextView.class);
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The middle button is bound the same way and reports its own id to onClickView.
        view = Utils.findRequiredView(source, R.id.tv_middle, "field 'mMiddleBtn' and method 'onClickView'");
        target.mMiddleBtn = Utils.castView(view, R.id.tv_middle, "field 'mMiddleBtn'", TextView.class);
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The right button is bound the same way as the other two.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightBtn' and method 'onClickView'");
        target.mRightBtn = Utils.castView(view, R.id.tv_right, "field 'mRightBtn'", TextView.class);
        view2131297239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyIpInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than touch fields that are
        // already null.
        this.target = null;

        target.mLeftBtn = null;
        target.mMiddleBtn = null;
        target.mRightBtn = null;
        target.mLeftLayout = null;

        view2131297203.setOnClickListener(null);
        view2131297203 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297239.setOnClickListener(null);
        view2131297239 = null;

        // Runs last, so the base bindings are released only after this class's fields and
        // listeners are gone.
        super.unbind();
    }
}
