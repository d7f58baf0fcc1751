package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

/**
 * 服务订单列表页的adapter
 */

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean.DataBean, BaseViewHolder> {

    public ServiceOrderAdapter(int layoutResId, @Nullable List<ServiceOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderBean.DataBean item) {
        // 设置姓名、头像和操作
        // The button is shown first, so a recycled view that an earlier row hid shows it again.
        helper.setVisible(R.id.tv_operate, true);
        // On this side, states 1, 2 and 3 show 取消订单 (cancel order), state 5 shows 确认完成 (confirm
        // completion) and state 7 shows 重新发起 (start again).
        if (CommonUtils.getUserId().equals(item.getUserId())) {
            helper.setText(R.id.tv_name, item.getCopyrightUserName());
            // A user type of 1 picks the personal icon; any other value picks the company icon.
            // The other branch uses the same rule.
            helper.setImageResource(R.id.iv_type, item.getCopyrightUserType() == 1 ? R.drawable.ic_service_personal : R.drawable.ic_service_company);
            // States outside 1 to 7 leave the button's text as the recycled view had it. States 4
            // and 6 hide it.
            switch (item.getCooperationInverseState()) {
                case 1:
                case 2:
                case 3:
                    helper.setText(R.id.tv_operate, "取消订单");
                    break;
                case 4:
                case 6:
                    helper.setVisible(R.id.tv_operate, false);
                    break;
                case 5:
                    helper.setText(R.id.tv_operate, "确认完成");
                    break;
                case 7:
                    helper.setText(R.id.tv_operate, "重新发起");
                    break;

            }
        } else {
            helper.setText(R.id.tv_name, item.getUserName());
            helper.setImageResource(R.id.iv_type, item.getUserType() == 1 ? R.drawable.ic_service_personal : R.drawable.ic_service_company);
            // Here states 5 to 7 hide the button.
            switch (item.getCooperationInverseState()) {
                // On this side, state 1 shows 接单 (accept order), states 2 and 3 show 价格修改 (change
                // price) and state 4 shows 服务完成 (service done).
                case 1:
                    helper.setText(R.id.tv_operate, "接单");
                    break;
                case 2:
                case 3:
                    helper.setText(R.id.tv_operate, "价格修改");
                    break;
                case 4:
                    helper.setText(R.id.tv_operate, "服务完成");
                    break;
                case 5:
                case 6:
                case 7:
                    helper.setVisible(R.id.tv_operate, false);
                    break;
            }
        }

        // The status label comes from the state enum's name, which is separate from the numeric
        // state that drove the button.
        helper.setText(R.id.tv_type, item.getCooperationInverseStateEnum().getName());//订单状态
        // An empty or null thumbnail still goes through Glide with the default drawable, so a
        // recycled view shows that image rather than keeping the previous row's.
        if (TextUtils.isEmpty(item.getThumbnail())) {
            Glide.with(mContext)
                    .load(R.drawable.ic_default_ip)
                    .into((ImageView) helper.getView(R.id.iv_thumbnail));
        } else {
            Glide.with(mContext)
                    .load(item.getThumbnail())
                    .into((ImageView) helper.getView(R.id.iv_thumbnail));
        }
        helper.setText(R.id.tv_title, item.getCopyrightName());//名称
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.getCreateTime()));//创建时间
        helper.setText(R.id.tv_price, item.getCopyrightPrice());//作品支付金额
        // Registers the button as a child view so its taps reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_operate);//操作按钮
    }
}
