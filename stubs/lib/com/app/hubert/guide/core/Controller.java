// Stand-in for NewbieGuide's Controller (that library is not served here); only the members the app calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Shows a guide's pages, one at a time, in an overlay over the activity's content view.
 * A labelled guide is remembered in SharedPreferences once shown and is not shown again.
 */
public class Controller {

    private static final String PREFS_NAME = "NewbieGuide";

    private final Fragment mFragment;
    private final String mLabel;
    private final List<GuidePage> mPages;
    private GuideLayout mGuideLayout;
    private int mCurrentPage;

    Controller(Fragment fragment, String label, List<GuidePage> pages) {
        mFragment = fragment;
        mLabel = label;
        mPages = pages;
    }

    /**
     * Shows the first page once the content view has been laid out.
     */
    public void show() {
        final Activity activity = mFragment.getActivity();
        if (activity == null || mPages.isEmpty()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (mLabel != null && prefs.getBoolean(mLabel, false)) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                if (mGuideLayout != null || activity.isFinishing()) {
                    return;
                }
                if (mLabel != null) {
                    prefs.edit().putBoolean(mLabel, true).apply();
                }
                mGuideLayout = new GuideLayout(activity);
                mGuideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPages.get(mCurrentPage).isEverywhereCancelable()) {
                            if (mCurrentPage + 1 < mPages.size()) {
                                showPage(mCurrentPage + 1);
                            } else {
                                remove();
                            }
                        }
                    }
                });
                content.addView(mGuideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                showPage(0);
            }
        });
    }

    public void showPage(int position) {
        if (mGuideLayout == null || position < 0 || position >= mPages.size()) {
            return;
        }
        mCurrentPage = position;
        mGuideLayout.setPage(mPages.get(position));
    }

    public void remove() {
        if (mGuideLayout != null && mGuideLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mGuideLayout.getParent()).removeView(mGuideLayout);
        }
        mGuideLayout = null;
    }
}
