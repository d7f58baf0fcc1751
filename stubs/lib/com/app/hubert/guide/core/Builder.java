// Stand-in for NewbieGuide's Builder (that library is not served here); only the members the app calls.
package com.app.hubert.guide.core;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Fragment mFragment;
    private String mLabel;
    private final List<GuidePage> mPages = new ArrayList<>();

    public Builder(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * A guide with a label is shown once only.
     */
    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(mFragment, mLabel, mPages);
    }
}
