/*
 * Shows one provider case. initData sets the title, builds the presenter over a model and asks it
 * for the case whose id came in the intent. The presenter answers through showCaseDetail, which
 * fills the case name and renders the HTML content in the WebView; onDestroy releases that
 * WebView.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ServiceCaseDetailBean;
import com.galdarix.ipauthorization.contract.CaseDetailContract;
import com.galdarix.ipauthorization.model.CaseDetailModel;
import com.galdarix.ipauthorization.presenter.CaseDetailPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;

/**
 * 服务商案例详情：按 case_id 取案例，显示名称和 html 内容
 */
public class ServiceCaseDetailActivity extends BaseActivity<CaseDetailContract.Presenter> implements CaseDetailContract.View {

    public static final String KEY_CASE_ID = "case_id";
    @BindView(R.id.content_tv)
    WebView mContentWebView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.case_name_tv)
    TextView mCaseNameTv;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_case_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleTv.setText("案例详情");
        mPresenter = new CaseDetailPresenter(new CaseDetailModel(), this);
        // A missing case_id extra is passed on as null.
        mPresenter.getCaseDetail(getIntent().getStringExtra(KEY_CASE_ID));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showCaseDetail(ServiceCaseDetailBean data) {
        // A null response, or one without its data part, counts as a server error: the user gets a
        // toast and the views keep what the layout gave them.
        if (data == null || data.getData() == null) {
            showToast("服务器异常，请稍后再试");
            return;
        }
        mCaseNameTv.setText(data.getData().getTitle());
        CommonUtils.showRichTextWithImgAuto(mContentWebView, data.getData().getContent());
    }

    @Override
    protected void onDestroy() {
        // The WebView goes to the base class's cleanup before super.onDestroy runs.
        safeDestroyWebView(mContentWebView);
        super.onDestroy();
    }
}
