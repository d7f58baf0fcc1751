// Stand-in part of NewbieGuide (that library is not served here): the overlay of one guide page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Dims the screen except the page's highlights and places each highlight's guide layout below or
 * above it. It takes all touches, so the screen under it cannot be used meanwhile.
 */
class GuideLayout extends FrameLayout {

    private static final int DIM_COLOR = 0xB2000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HighLight> mHighLights = new ArrayList<>();
    private final List<View> mGuideViews = new ArrayList<>();
    private final List<RectF> mLastRects = new ArrayList<>();

    /** Lays out again when a highlighted view has moved, e.g. after the screen's first layout. */
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (!currentRects().equals(mLastRects)) {
                requestLayout();
                invalidate();
            }
            return true;
        }
    };

    GuideLayout(Context context) {
        super(context);
        mPaint.setColor(DIM_COLOR);
        setClickable(true);
    }

    void setPage(GuidePage page) {
        removeAllViews();
        mHighLights.clear();
        mGuideViews.clear();
        for (HighLight highLight : page.getHighLights()) {
            View guideView = highLight.getRelativeGuide() == null ? null : highLight.getRelativeGuide().inflate(this);
            if (guideView != null) {
                addView(guideView);
            }
            mHighLights.add(highLight);
            mGuideViews.add(guideView);
        }
        requestLayout();
        invalidate();
    }

    private List<RectF> currentRects() {
        List<RectF> rects = new ArrayList<>();
        for (HighLight highLight : mHighLights) {
            rects.add(highLight.getRectF(this));
        }
        return rects;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mLastRects.clear();
        mLastRects.addAll(currentRects());
        for (int i = 0; i < mGuideViews.size(); i++) {
            View guideView = mGuideViews.get(i);
            if (guideView == null) {
                continue;
            }
            RectF rect = mLastRects.get(i);
            int w = guideView.getMeasuredWidth();
            int h = guideView.getMeasuredHeight();
            int x = (int) Math.max(0, Math.min(rect.left, getWidth() - w));
            // In this stub, any gravity other than TOP places the guide view below the highlight,
            // with its left edge aligned to the highlight's left edge. NewbieGuide's own
            // RelativeGuide also supports LEFT and RIGHT, which place the guide beside the
            // highlight.
            int y = mHighLights.get(i).getRelativeGuide().getGravity() == Gravity.TOP
                    ? (int) rect.top - h : (int) rect.bottom;
            guideView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (int i = 0; i < mHighLights.size(); i++) {
            int round = mHighLights.get(i).getRound();
            path.addRoundRect(mHighLights.get(i).getRectF(this), round, round, Path.Direction.CW);
        }
        canvas.drawPath(path, mPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        super.onDetachedFromWindow();
    }
}
