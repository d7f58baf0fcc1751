/*
 * Spaces the cards of a provider's sectioned grid (services or cases). Each card gets the top and
 * bottom spacing; across a row the outer edges get the left and right spacing and neighbouring
 * cards are middleSpace apart, with all columns kept the same width. Section title rows, the
 * adapter's header views and anything after the data (empty, load-more and footer views) get no
 * offsets.
 */
package com.galdarix.ipauthorization.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ProviderServiceDecoration extends RecyclerView.ItemDecoration {
    private BaseQuickAdapter mAdapter;
    private int mMiddleSpace;
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public ProviderServiceDecoration(BaseQuickAdapter adapter, int middleSpace, int left, int top,
                                     int right, int bottom) {
        mAdapter = adapter;
        mMiddleSpace = middleSpace;
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mAdapter.getHeaderLayoutCount();
        List data = mAdapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        Object item = data.get(position);
        if (item instanceof SectionEntity && ((SectionEntity) item).isHeader) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Every card gives up the same width: with 2 columns, left 20, right 20 and middle 10 that is
        // 25, split as 20 + 5 in the first column and 5 + 20 in the second.
        int perItem = (mLeft + mRight + (spanCount - 1) * mMiddleSpace) / spanCount;
        outRect.left = mLeft + column * (mMiddleSpace - perItem);
        outRect.right = perItem - outRect.left;
        outRect.top = mTop;
        outRect.bottom = mBottom;
    }
}
