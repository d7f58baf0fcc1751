/*
 * Web page with a text button in the title bar that opens the feedback screen. The "func" extra
 * decides the label: 1 sets "问题反馈", and any other value (0 when the extra is absent) keeps the
 * layout's text.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.util.CommonUtils;

public class WebViewWithTextFuncActivity extends WebViewActivity {


    @BindView(R.id.tv_func)
    TextView tvFunc;

    private int mType = 0;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view_with_text_func;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read after the base setup, so the button already exists when setFuncText runs.
        mType = getIntent().getIntExtra("func", 0);
        setFuncText();
    }

    private void setFuncText() {
        if (mType == 1) {
            tvFunc.setText("问题反馈");
        }
    }

    @OnClick(R.id.tv_func)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_func:
                // Opens the feedback screen whatever the value of mType.
                CommonUtils.jump2FeedbackActivity(this);
                break;
        }
    }
}
