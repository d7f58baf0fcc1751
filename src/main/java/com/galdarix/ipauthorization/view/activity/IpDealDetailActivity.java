/*
 * Shows one IP cooperation deal. initData builds a MyDealPresenter over a MyDealModel and asks it
 * for the detail matching the intent's "id", and the presenter answers through updateDetailData,
 * which fills every field on the page. The class implements the whole MyDealContract.View, so the
 * list, demand-deal and refresh callbacks exist here but do nothing.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.MyDealContract;
import com.galdarix.ipauthorization.model.MyDealModel;
import com.galdarix.ipauthorization.presenter.MyDealPresenter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * IP合作详情：按 id 取合作详情，显示IP、双方、授权时间、权利类型、品类和描述。
 */
public class IpDealDetailActivity extends BaseActivity<MyDealContract.Presenter> implements MyDealContract.View {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ip_deal_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("合作详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created here rather than by the base class, and the request on the next
        // line needs it, so these two lines must stay in this order.
        mPresenter = new MyDealPresenter(new MyDealModel(), this);
        // The "id" extra is passed on as-is, so if the caller leaves it out the presenter receives
        // null.
        mPresenter.getMyIpDealDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void updateDetailData(DealDetailBean.DataBean data) {
        // A null payload is taken as a server failure: a toast is shown and every field keeps its
        // layout default.
        if (data == null) {
            showToast("服务器异常，请稍后再试");
            return;
        }
        // The placeholder drawable stays visible until the thumbnail has loaded.
        Glide.with(this).load(data.getThumbnail())
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_ip))
                .into((ImageView) findViewById(R.id.iv_thumbnail));
        setText(R.id.tv_ip_name, data.getIpName());
        setText(R.id.tv_deal_id, data.getId());
        setText(R.id.tv_ip_user, data.getIpUserName());
        setText(R.id.tv_user, data.getUserName());
        // Both ends of the authorization period are epoch milliseconds, formatted at day precision
        // and joined as "yyyy-MM-dd 至 yyyy-MM-dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        setText(R.id.tv_time, TimeUtils.millis2String(data.getAuthoTimeUp(), sdf) + " 至 "
                + TimeUtils.millis2String(data.getAuthoTimeDown(), sdf));

        // The separator "、" is added before every name except the first, so names A, B and C give
        // "A、B、C"; a null or empty list leaves the field blank.
        StringBuilder rights = new StringBuilder();
        List<DealDetailBean.DataBean.CooperationRightTypeListBean> rightList = data.getCooperationRightTypeList();
        if (rightList != null) {
            for (DealDetailBean.DataBean.CooperationRightTypeListBean bean : rightList) {
                rights.append(rights.length() > 0 ? "、" : "").append(bean.getName());
            }
        }
        setText(R.id.tv_right_type, rights.toString());

        // Categories are joined the same way as the right types above.
        StringBuilder categories = new StringBuilder();
        List<DealDetailBean.DataBean.CooperationAuthorizeCategoriesBean> categoryList = data.getCooperationAuthorizeCategories();
        if (categoryList != null) {
            for (DealDetailBean.DataBean.CooperationAuthorizeCategoriesBean bean : categoryList) {
                categories.append(categories.length() > 0 ? "、" : "").append(bean.getName());
            }
        }
        setText(R.id.tv_category, categories.toString());
        setText(R.id.tv_describes, data.getDescribes());
        setText(R.id.tv_input_output, data.getInputOutput());
    }

    /**
     * Each call looks the view up again, so the id must name a TextView in activity_ip_deal_detail
     * or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Required by MyDealContract.View; on this page only the detail callback carries data.
     */
    @Override
    public void updateData(IpDealBean data) {

    }

    @Override
    public void updateDemandDealData(DemandDealBean data) {

    }

    @Override
    public void updateDemandDealDetailData(DemandDealDeatailBean data) {

    }

    @Override
    public void finishRefresh() {

    }
}
