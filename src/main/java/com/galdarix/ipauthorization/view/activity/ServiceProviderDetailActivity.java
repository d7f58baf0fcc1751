/*
 * Shows one service provider's profile. initData reads a Parcelable provider from the launching
 * intent, fills in the name and intro, and loads the head image twice with Glide. It hides the
 * chat icon when the provider's id equals the current user id. Below the header, a ViewPager holds
 * a services page and a cases page, both built with the provider's user id. onClickView routes
 * back, chat and intro clicks. mProviderBean is set once in initData and read again by both click
 * paths, so each of them checks it for null.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;
import com.galdarix.ipauthorization.view.fragment.ProviderCaseListFragment;
import com.galdarix.ipauthorization.view.fragment.ProviderServiceListFragment;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderDetailActivity extends BaseActivity {
    /**
     * Extra key under which a caller must put the provider as a Parcelable; initData reads it with
     * getParcelableExtra.
     */
    public static final String KEY_DATA_INFO = "data_info";
    @BindView(R.id.head_view_bg)
    ImageView mHeadViewBg;
    @BindView(R.id.head_photo)
    ImageView mHeadPhotoImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.intro_tv)
    TextView mIntroTv;
    @BindView(R.id.start_to_talk)
    ImageView mTalkImg;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels, in the same order as the fragments added in initData: the service list first,
     * then the case list.
     */
    private static final String[] TAB_TEXT = {"服务", "案例"};
    private List<Fragment> mFragmentList;
    // 组织公司传过来的信息
    private ServiceProviderBean.DataBean mProviderBean;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_provider_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTitleTv.setText("公司详情");

        mProviderBean = getIntent().getParcelableExtra(KEY_DATA_INFO);
        if (mProviderBean != null) {
            mNameTv.setText(mProviderBean.getUserName());
            mIntroTv.setText(mProviderBean.getIntro());
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the header does
            // not shift when a user views their own company.
            if (mProviderBean.getUserId().equals(CommonUtils.getUserId())){
                mTalkImg.setVisibility(View.INVISIBLE);
            }else {
                mTalkImg.setVisibility(View.VISIBLE);
            }
            // The avatar is circle-cropped, shows a default head while loading, and is resized to
            // 70dp square. dp2px scales by screen density, so 70dp is 210px at density 3.
            RequestOptions options = RequestOptions.circleCropTransform();
            options = options.placeholder(R.drawable.ic_head_default_small);
            Glide.with(this).load(mProviderBean.getHeadImg())
                    .apply(options.override(SizeUtils.dp2px(70), SizeUtils.dp2px(70)))
                    .into(mHeadPhotoImg);

            // The same head image is loaded a second time into the header background, this time at
            // 150dp square with 6px rounded corners instead of a circle crop.
            RequestOptions optionsBG = RequestOptions.bitmapTransform(new RoundedCorners(6))
                    .override(SizeUtils.dp2px(150), SizeUtils.dp2px(150));
            Glide.with(this).load(mProviderBean.getHeadImg())
                    .apply(optionsBG).into(mHeadViewBg);

        }

        mFragmentList = new ArrayList<>();
        // Without the extra the pages get no provider id and stay empty.
        mFragmentList.add(ProviderServiceListFragment.newInstance(mProviderBean == null ? null : mProviderBean.getUserId()));
        mFragmentList.add(ProviderCaseListFragment.newInstance(mProviderBean == null ? null : mProviderBean.getUserId()));

        // The adapter is set before setViewPager so the tab strip can read the two pages; TAB_TEXT
        // supplies one label for each page.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, TAB_TEXT);

        // Puts the pager on the page the tab strip reports as current, so both start on the same
        // tab.
        mViewPager.setCurrentItem(mTabLayout.getCurrentTab());
    }

    @OnClick({R.id.intro_layout, R.id.iv_back, R.id.start_to_talk})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.start_to_talk:
                // The chat opens only after CommonUtils' verify step passes. The callback runs
                // later, so it checks mProviderBean again before use.
                CommonUtils.doJumpWithVerifyAndCallback(this, new CommonUtils.VerifyCallback() {
                    @Override
                    public void onVerifyPass() {
                        if (mProviderBean != null) {
                            // Opens a RongIM private chat whose target is the provider's user id
                            // and whose title is the provider's name.
                            RongIM.getInstance().startPrivateChat(ServiceProviderDetailActivity.this,
                                    mProviderBean.getUserId(), mProviderBean.getUserName());
                        } else {
                            ToastUtils.showLong("数据传输错误");
                        }

                    }
                });
                break;
            case R.id.intro_layout:
                jump2MemberDetail();
                break;
            default:
                break;
        }
    }
    /**
     * Opens nothing when the screen was started without the provider extra.
     */
    private void jump2MemberDetail() {
        if (mProviderBean == null) {
            return;
        }
        // Passes the provider's name under "title" and the intro under "content" to the full-text
        // screen.
        Intent intent = new Intent(this, DetailWithAllTextActivity.class);
        intent.putExtra("title", mProviderBean.getUserName());
        intent.putExtra("content", mProviderBean.getIntro());
        startActivity(intent);
    }
}
