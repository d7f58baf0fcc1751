/*
 * Shows one service order. initData hooks the back button, builds the presenter and asks it for
 * the order whose id came in the intent. The presenter answers through updateDetail, which writes
 * each field into its TextView and loads the thumbnail. The shared contract also carries list,
 * statistics and refresh callbacks; these stay empty here, since this screen asks only for the
 * detail.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.contract.ServiceOrderContract;
import com.galdarix.ipauthorization.model.ServiceOrderModel;
import com.galdarix.ipauthorization.presenter.ServiceOrderPresenter;

/**
 * 服务订单详情：按 service_order_id 取订单，显示服务、状态、双方、报价、时间和留言
 */
public class ServiceOrderDetailActivity extends BaseActivity<ServiceOrderContract.Presenter> implements ServiceOrderContract.View {

    public static final String KEY_SERVICE_ORDER_ID = "service_order_id";

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new ServiceOrderPresenter(new ServiceOrderModel(), this);
        // A missing service_order_id extra is passed on as null.
        mPresenter.getServiceOrderDetail(getIntent().getStringExtra(KEY_SERVICE_ORDER_ID));
    }

    @Override
    public void updateDetail(ServiceOrderDetailBean.DataBean bean) {
        // A null bean means the request gave nothing usable: a toast shows and the layout's
        // placeholder texts stay.
        if (bean == null) {
            showToast("服务器异常，请稍后再试");
            return;
        }
        setText(R.id.tv_service_name, bean.getCopyrightName());
        // With no state enum the view gets null, which a TextView shows as empty text.
        setText(R.id.tv_state, bean.getCooperationInverseStateEnum() == null ? null : bean.getCooperationInverseStateEnum().getName());
        setText(R.id.tv_provider, "服务商：" + bean.getCopyrightUserName());
        setText(R.id.tv_demander, "需求方：" + bean.getUserName());
        setText(R.id.tv_price, "服务报价：￥" + bean.getCopyrightPrice());
        // createTime is epoch milliseconds, formatted with the TimeUtils default date-time
        // pattern.
        setText(R.id.tv_date, "创建时间：" + TimeUtils.millis2String(bean.getCreateTime()));
        // An empty or missing remark shows the word 无 instead of a bare label.
        setText(R.id.tv_remark, "留言：" + (TextUtils.isEmpty(bean.getCooperationRemark()) ? "无" : bean.getCooperationRemark()));
        RequestOptions options = new RequestOptions();
        // The default IP image shows while the thumbnail loads.
        options.placeholder(R.drawable.ic_default_ip);
        // Glide.with(this) ties the load to this activity, so the load stops when the activity is
        // destroyed.
        Glide.with(this).load(bean.getThumbnail()).apply(options).into((ImageView) findViewById(R.id.iv_thumbnail));
    }

    /**
     * Looks the view up on every call; each id passed must be a TextView in this layout or the
     * cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void updateList(ServiceOrderBean data) {
    }

    @Override
    public void operateComplete() {
    }

    @Override
    public void updateServiceDemanderStatisticsData(ServiceDemanderStatisticsBean.DataBean data) {
    }

    @Override
    public void updateServiceProviderStatisticsData(ServiceProviderStatisticsBean.DataBean data) {
    }

    @Override
    public void finishRefresh() {
    }
}
