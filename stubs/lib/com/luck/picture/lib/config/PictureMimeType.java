// Stand-in for PictureSelector's PictureMimeType (that library is not served here); only the member the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
