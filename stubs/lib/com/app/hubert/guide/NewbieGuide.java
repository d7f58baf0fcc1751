// Stand-in for NewbieGuide (that library is not served here); only the members the app calls.
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Entry point: a guide shown over the fragment's activity.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
