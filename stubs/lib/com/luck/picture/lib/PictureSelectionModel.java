// Stand-in for PictureSelector's PictureSelectionModel (that library is not served here); only the members the app calls.
package com.luck.picture.lib;

import android.content.Intent;

/**
 * Builds the pick request: an ACTION_GET_CONTENT intent for images that carries the options as
 * PictureSelector.EXTRA_* extras.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final Intent mIntent;

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
        mIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelector.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelector.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelector.EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        mIntent.putExtra(PictureSelector.EXTRA_ROTATE_ENABLED, rotateEnabled);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mIntent.putExtra(PictureSelector.EXTRA_ASPECT_RATIO_X, aspectRatioX);
        mIntent.putExtra(PictureSelector.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        return this;
    }

    /**
     * Starts the picker for a result delivered to the activity's or fragment's onActivityResult.
     */
    public void forResult(int requestCode) {
        mSelector.startForResult(mIntent, requestCode);
    }
}
