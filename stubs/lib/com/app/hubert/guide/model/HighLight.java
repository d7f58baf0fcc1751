// Stand-in for NewbieGuide's HighLight (that library is not served here); only the members the app uses.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A highlighted area of the screen, left clear in the guide's dimmed overlay.
 */
public interface HighLight {

    /**
     * The area of the highlight in the coordinates of the overlay view.
     */
    RectF getRectF(View overlay);

    /** Corner radius in pixels. */
    int getRound();

    RelativeGuide getRelativeGuide();

    enum Shape {
        ROUND_RECTANGLE
    }
}
