/*
 * Web page with a share icon in the title bar. Clicking the icon passes the title, text and URL of
 * the ShareBean from the intent to CommonUtils.doShare.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.util.CommonUtils;

public class WebViewWithShareActivity extends WebViewActivity {

    @BindView(R.id.iv_func)
    ImageView ivFunc;

    private ShareBean mShareBean;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Base setup runs first, so the title and URL are read and initView has run before the
        // icon and share data are set.
        super.initData(savedInstanceState);
        ivFunc.setImageResource(R.drawable.ic_share);
        mShareBean = getIntent().getParcelableExtra("ShareBean");
    }

    @OnClick(R.id.iv_func)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_func:
                CommonUtils.doShare(this, mShareBean.getTitle(), mShareBean.getText(), mShareBean.getUrl());
                break;
        }
    }

    /**
     * This layout has to contain the iv_func icon bound above.
     */
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view_with_share;
    }
}
