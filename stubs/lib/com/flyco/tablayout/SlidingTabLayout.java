// Stand-in for FlycoTabLayout's SlidingTabLayout (that library is not served here); only the members the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager. A tap selects the page and the selected tab follows
 * the pager; the selected tab is dark and bold.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager mViewPager;
    private int mCurrentTab;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabStyles();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tab titles come from the pager adapter's page titles.
     */
    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * Tab titles come from titles (by index), or from the adapter where titles is null or short.
     * Calling it again with the same pager relabels the tabs.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        vp.addOnPageChangeListener(mPageListener);

        removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter != null ? adapter.getCount() : (titles != null ? titles.length : 0);
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null && i < titles.length ? titles[i]
                    : (adapter != null ? adapter.getPageTitle(i) : "");
            addView(newTab(i, title), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private TextView newTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFF333333 : 0xFF999999);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
