/*
 * Lists service providers in a pager that holds one ServiceProviderListFragment, built with the
 * tab index passed in the intent. The search icon swaps the title bar for a search bar. Cancel
 * swaps them back, hides the keyboard and clears the text. The activity is its own TextWatcher:
 * after every edit it posts the trimmed text as a CODE_SEARCH_KEYWORD event on the default
 * EventBus. The watcher is added in initData and removed in onDestroy.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapter;
import com.galdarix.ipauthorization.view.fragment.ServiceProviderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceProviderListActivity extends BaseActivity implements TextWatcher {

    /**
     * Intent key for an int index handed to the fragment; when the extra is absent, the value is
     * 0.
     */
    public static final String KEY_CUR_TAB_INDEX = "cur_tab_index";
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.search_content_et)
    EditText mSearchEt;

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String mTextTitles[] = {"登记认证", "设计服务", "法律服务", "产品质检", "经纪服务", "金融服务"};

    private List<Fragment> mFragmentList;

    private CommonViewPagerAdapter mAdapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_provider_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int currentPos = getIntent().getIntExtra(KEY_CUR_TAB_INDEX, 0);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(ServiceProviderListFragment.newInstance(currentPos));

        mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList);

        // The offscreen limit equals the page count, which is 1 here, so every page stays alive
        // while it is off screen.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);

        mSearchEt.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back, R.id.img_search, R.id.search_cancle})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_search:
                // 切换成搜索状态
                mTitleBar.setVisibility(View.INVISIBLE);
                mSearchBar.setVisibility(View.VISIBLE);

                break;
            case R.id.search_cancle:
                // Reverses the img_search case. Both bars use INVISIBLE, so the hidden one keeps
                // its layout space.
                mTitleBar.setVisibility(View.VISIBLE);
                mSearchBar.setVisibility(View.INVISIBLE);
                // 隐藏输入法
                CommonUtils.hideSoftKeyboard(this);
                // 清空输入框内容
                mSearchEt.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed before super.onDestroy, so no more keyword events are posted once
        // teardown starts.
        mSearchEt.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops the outer spaces, so "  ab " is posted as "ab" and an input of only spaces is
        // posted as "".
        String content = s.toString().trim();
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_SEARCH_KEYWORD, content));
    }

}
