/*
 * Binds each of the user's demands to a row showing its title and its budget or a
 * negotiated-online text. The row also shows the check state, category name and the allowed time
 * window.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyDemandAdapter extends BaseQuickAdapter<DemandBean.DataBean, BaseViewHolder> {

    public MyDemandAdapter(int layoutResId, @Nullable List<DemandBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandBean.DataBean item) {
        helper.setText(R.id.demand_title, item.getTitle());

        double budget = item.getBudget();
        // Zero counts as a real budget; only a negative value shows the negotiated text. The
        // double is concatenated directly, so 1500 shows as "￥1500.0".
        if (budget >= 0) {
            helper.setText(R.id.demand_budget, "￥" + item.getBudget());
        } else {
            helper.setText(R.id.demand_budget, "在线商议");
        }

        String state = item.getCheckStateString();
        helper.setText(R.id.demand_state, state);

        String classify = item.getClassificationName();
        helper.setText(R.id.demand_category, classify);

        // One formatter serves both ends of the window, which are joined by the "到" separator.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String begin = TimeUtils.millis2String(item.getTimeLimitBegin(), format);
        String end = TimeUtils.millis2String(item.getTimeLimitEnd(), format);
        helper.setText(R.id.demand_time_limit, begin + " 到 " + end);
    }
}
