/*
 * Runs the launch screen as a race between a timer and the ad request. initData starts a 3-second
 * timer that opens the main screen, then asks the presenter for the ad. mSplash is set when the ad
 * arrives and is read again when the user taps the image and when the click count comes back. A
 * tap stops the timer, so from then on only updateClickNumSuccess moves on. Every path that leaves
 * calls finish, so the back key never returns here.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.SplashScreenBean;
import com.galdarix.ipauthorization.contract.SplashScreenContract;
import com.galdarix.ipauthorization.model.SplashScreenModel;
import com.galdarix.ipauthorization.presenter.SplashScreenPresenter;

/**
 * 闪屏页（启动页）：取闪屏广告并显示，点击广告先记一次点击，再打开广告链接（返回时进入首页）；
 * 没有广告、取不到（请求失败时不回调）或显示时间到，就进入首页。
 */
public class SplashScreenActivity extends BaseActivity<SplashScreenContract.Presenter> implements SplashScreenContract.View {

    /**
     * 闪屏显示时长（毫秒）
     */
    public static final long SPLASH_TIME = 3000;

    private ImageView mSplashIv;
    private SplashScreenBean.DataBean mSplash;
    /**
     * Created on the main thread together with the activity, so the timer runnable runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mTimeOverRunnable = new Runnable() {
        @Override
        public void run() {
            jump2Main();
        }
    };

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash_screen;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSplashIv = findViewById(R.id.iv_splash);
        // The timer is posted before the request, so the main screen still opens after SPLASH_TIME
        // if no answer ever comes.
        mHandler.postDelayed(mTimeOverRunnable, SPLASH_TIME);
        mPresenter = new SplashScreenPresenter(new SplashScreenModel(), this);
        mPresenter.getSplashScreen();
    }

    @Override
    public void updateSplashScreen(SplashScreenBean splashScreenBean) {
        // Kept in a field because the tap listener and updateClickNumSuccess read it later.
        mSplash = splashScreenBean.getData();
        if (mSplash == null || TextUtils.isEmpty(mSplash.getHeadImg())) {
            //没有广告
            jump2Main();
            return;
        }
        // The timer keeps running while the image shows, so an ad that nobody taps leaves after
        // the 3 seconds.
        Glide.with(this).load(mSplash.getHeadImg()).into(mSplashIv);
        mSplashIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击后不再计时，也不再重复记点击；记完（无论成败）由 updateClickNumSuccess 继续
                mHandler.removeCallbacks(mTimeOverRunnable);
                mSplashIv.setOnClickListener(null);
                mPresenter.updateSplashClickNum(mSplash.getId());
            }
        });
    }

    @Override
    public void updateClickNumSuccess() {
        // An ad with no link goes straight on to the main screen.
        if (TextUtils.isEmpty(mSplash.getUrl())) {
            jump2Main();
            return;
        }
        // start_main：从广告页返回时打开首页
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.app_name));
        intent.putExtra("url", mSplash.getUrl());
        intent.putExtra("start_main", true);
        startActivity(intent);
        finish();
    }

    private void jump2Main() {
        // Removing the timer stops a second jump when this path is reached before the timer fires.
        mHandler.removeCallbacks(mTimeOverRunnable);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timer so that it cannot open the main screen after this activity is
        // gone.
        mHandler.removeCallbacks(mTimeOverRunnable);
        super.onDestroy();
    }
}
