// Stand-in part of NewbieGuide (that library is not served here): a highlight around a view.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Highlights a view, grown by padding on every side.
 */
class HighlightView implements HighLight {

    private final View mView;
    private final int mRound;
    private final int mPadding;
    private final RelativeGuide mRelativeGuide;

    HighlightView(View view, int round, int padding, RelativeGuide relativeGuide) {
        mView = view;
        mRound = round;
        mPadding = padding;
        mRelativeGuide = relativeGuide;
    }

    @Override
    public RectF getRectF(View overlay) {
        int[] target = new int[2];
        int[] origin = new int[2];
        mView.getLocationInWindow(target);
        overlay.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left - mPadding, top - mPadding,
                left + mView.getWidth() + mPadding, top + mView.getHeight() + mPadding);
    }

    @Override
    public int getRound() {
        return mRound;
    }

    @Override
    public RelativeGuide getRelativeGuide() {
        return mRelativeGuide;
    }
}
