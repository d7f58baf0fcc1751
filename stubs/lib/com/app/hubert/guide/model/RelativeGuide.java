// Stand-in for NewbieGuide's RelativeGuide (that library is not served here); only the members the app uses.
package com.app.hubert.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide layout shown next to a highlight: below it for Gravity.BOTTOM, above it for Gravity.TOP.
 */
public class RelativeGuide {

    private final int mLayoutRes;
    private final int mGravity;

    public RelativeGuide(int layoutRes, int gravity) {
        mLayoutRes = layoutRes;
        mGravity = gravity;
    }

    public int getGravity() {
        return mGravity;
    }

    /**
     * Inflates the layout into the overlay and hands it to onLayoutInflated.
     */
    public View inflate(ViewGroup overlay) {
        View view = LayoutInflater.from(overlay.getContext()).inflate(mLayoutRes, overlay, false);
        onLayoutInflated(view);
        return view;
    }

    protected void onLayoutInflated(View view) {
    }
}
