// Stand-in for NewbieGuide's GuidePage (that library is not served here); only the members the app calls.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: its highlights, and whether a tap anywhere moves on.
 */
public class GuidePage {

    private final List<HighLight> mHighLights = new ArrayList<>();
    private boolean mEverywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * true: a tap anywhere on the overlay shows the next page, or ends the guide after the last.
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        mHighLights.add(new HighlightView(view, round, padding, relativeGuide));
        return this;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }
}
