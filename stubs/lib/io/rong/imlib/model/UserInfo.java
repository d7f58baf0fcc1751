// Stand-in for RongCloud IMLib's UserInfo (that SDK is not served here); only the members the app uses.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A chat user's id, name and portrait.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
