// Stand-in for the banner library's ImageLoader (that library is not served here).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader whose pages are plain ImageViews; subclasses load the picture.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
