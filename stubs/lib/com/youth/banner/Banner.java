// Stand-in for the banner library's Banner (that library is not served here); only the members the app calls.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of images filled through the image loader. With auto play the pages advance every
 * delay time; a tap on a page reports its position. Any style but NOT_INDICATOR shows "n/count".
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mIndicator;
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private final List<Object> mImages = new ArrayList<>();
    private int mBannerStyle = BannerConfig.NOT_INDICATOR;
    private boolean mIsAutoPlay = true;
    private int mDelayTime = 2000;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // Loops with the modulo, so the last page slides back across every page to the
                // first, unlike the library's Banner, which keeps sliding forward past the last
                // page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The banner's XML attributes, such as delay_time and is_auto_play, are not read in this stub,
     * unlike the library's Banner.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(0xFFFFFFFF);
        mIndicator.setPadding(16, 8, 16, 8);
        mIndicator.setVisibility(GONE);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /**
     * Shows the images set so far from the first page, and starts auto play if it is on.
     */
    public Banner start() {
        stopAutoPlay();
        mViewPager.setAdapter(new ImagePagerAdapter());
        updateIndicator();
        if (mIsAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * A touch does not pause auto play in this stub, unlike the library's Banner, which stops on
     * touch down and resumes on release.
     */
    public void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        postDelayed(mAutoPlayTask, mDelayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        // Every style but NOT_INDICATOR gets the "n/count" text here, unlike the library, whose
        // CIRCLE_INDICATOR draws dots.
        boolean shown = mBannerStyle != BannerConfig.NOT_INDICATOR && !mImages.isEmpty();
        mIndicator.setVisibility(shown ? VISIBLE : GONE);
        mIndicator.setText((mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
