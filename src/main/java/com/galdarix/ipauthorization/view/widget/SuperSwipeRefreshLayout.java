/*
 * A pull-to-refresh layout that only declares SwipeRefreshLayout's two constructors, so all of its
 * refreshing behaviour is the support library's own.
 */
package com.galdarix.ipauthorization.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局，IP列表和需求列表页面使用；按AppBarLayout的展开状态开关刷新。
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public SuperSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
