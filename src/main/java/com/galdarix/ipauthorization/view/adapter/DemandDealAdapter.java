package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandDealBean;

import java.util.List;

/**
 * Binds demand deal rows, where a negative budget means the price is negotiated online.
 */
public class DemandDealAdapter extends BaseQuickAdapter<DemandDealBean.DataBean, BaseViewHolder> {
    public DemandDealAdapter(int layoutResId, @Nullable List<DemandDealBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandDealBean.DataBean item) {
        helper.setText(R.id.demand_deal_title, item.getIpDemandtitle());

        String budget = item.getIpDemandBudget();
        // The budget arrives as a string and may be decimal; an empty or missing one shows as
        // negotiated online.
        if(!TextUtils.isEmpty(budget) && Double.parseDouble(budget) >= 0) {
            helper.setText(R.id.demand_deal_budget, budget);
        }else {
            helper.setText(R.id.demand_deal_budget, "在线商议");
        }

        // When the state object is null, the state field is cleared, so a recycled view does not
        // show the previous row's state.
        if (item.getCooperationInverseStateVO()!=null){
            helper.setText(R.id.demand_deal_state, item.getCooperationInverseStateVO().getName());
        }else {
            helper.setText(R.id.demand_deal_state, "");
        }
        helper.setText(R.id.demand_deal_demander, item.getUserName());
        helper.setText(R.id.demand_deal_provider, item.getIpUserName());
    }
}
