package com.galdarix.ipauthorization.view.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdarix.ipauthorization.view.widget.LottieTabView;

/** PLACEHOLDER: replaced by its issue's screen. */
public class MainActivity extends AppCompatActivity {
    FrameLayout flMain;
    LottieTabView mLottieMainTab;
    LottieTabView mLottieMsgTab;
    LottieTabView mLottieDealTab;
    LottieTabView mLottieMineTab;
    LinearLayout mTabLayout;

    public void onClickView(View view) {
    }
}
