/*
 * Lets an AppBarLayout behavior allow or forbid dragging the bar itself, using a flag fixed at
 * construction.
 */
package com.galdarix.ipauthorization.util;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;

public class MyDragCallBack extends AppBarLayout.Behavior.DragCallback {

    private boolean mCanDrag;

    public MyDragCallBack(boolean canDrag) {
        mCanDrag = canDrag;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return mCanDrag;
    }
}
