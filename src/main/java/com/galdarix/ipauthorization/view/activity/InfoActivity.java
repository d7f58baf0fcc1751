/*
 * Builds a two-tab screen: a ViewPager holding an IndustryTrendsFragment and a
 * PlatformNoticeFragment, with a SlidingTabLayout strip whose labels come from mTitles.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapterWithTitles;
import com.galdarix.ipauthorization.view.fragment.IndustryTrendsFragment;
import com.galdarix.ipauthorization.view.fragment.PlatformNoticeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯：行业动态和平台公告两个标签页
 */
public class InfoActivity extends BaseActivity {

    /**
     * Titles pair with fragments by index, so this order must match the order in which the
     * fragments are added below.
     */
    private String[] mTitles = new String[]{"行业动态", "平台公告"};

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("资讯");
        // Back only finishes the screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IndustryTrendsFragment.newInstance());
        fragments.add(PlatformNoticeFragment.newInstance());
        // The pager gets its adapter before the tab strip is attached, so the strip has the pages
        // and their titles to build its tabs from.
        ViewPager vpInfo = findViewById(R.id.vp_info);
        vpInfo.setAdapter(new CommonViewPagerAdapterWithTitles(getSupportFragmentManager(), fragments, Arrays.asList(mTitles)));
        ((SlidingTabLayout) findViewById(R.id.stl_info)).setViewPager(vpInfo);
    }
}
