/*
 * Adapts Glide to the banner library's ImageLoader callback: for each banner slot it loads the
 * given path, of whatever type Glide accepts, into the view.
 */
package com.galdarix.ipauthorization.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.ipauthorization.R;
import com.youth.banner.loader.ImageLoader;

/**
 * banner的图片加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options = new RequestOptions();
        // The default IP drawable is shown while the image loads.
        options.placeholder(R.drawable.ic_default_ip);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
