/*
 * Binds each dispute record to a row and registers the delete view's click with the base adapter.
 * The row shows the IP name and number, contract number, both parties, cause, creation date, state
 * name, and which party raised it.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DisputeBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class DisputeAdapter extends BaseQuickAdapter<DisputeBean.DataBean, BaseViewHolder> {

    public DisputeAdapter(int layoutResId, @Nullable List<DisputeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisputeBean.DataBean item) {

        helper.setText(R.id.tv_name, item.getIpName());//ip名称
        helper.setText(R.id.tv_code, item.getCooperationId());//合同编号
        helper.setText(R.id.tv_first, item.getIpAuthorName());//第一方
        helper.setText(R.id.tv_second, item.getIpRequireName());//第二方
        helper.setText(R.id.tv_cause, item.getAssistMark());//争议事由
        helper.setText(R.id.tv_ip_code, item.getIpId());//ip识别号
        // Type 1 shows the author side as the initiator; any other type value shows the requiring
        // side.
        helper.setText(R.id.tv_initiator, item.getType() == 1 ? item.getIpAuthorName() : item.getIpRequireName());//发起方

        String date = TimeUtils.millis2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd"));
        helper.setText(R.id.tv_date, date);//日期
        helper.setText(R.id.tv_progress, item.getAssistStateVO().getName());//争议状态


        // Taps on the delete view are routed to the adapter's child-click listener, which receives
        // the row position.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
