/*
 * Puts a gap of the given pixels above each row of the system message list, so the rows stand
 * apart as cards, the first one also from the top of the list.
 */
package com.galdarix.ipauthorization.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SystemMsgDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public SystemMsgDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = mSpace;
    }
}
