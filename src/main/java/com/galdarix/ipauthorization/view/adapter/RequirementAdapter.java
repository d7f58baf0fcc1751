/*
 * Binds each demand in a flat list to one row: title, category, the poster's avatar and name, the
 * time window, the budget and the share value. Everything is read from the bound item in one
 * convert call. The only thing shared between rows is the image options.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 需求列表的适配器
 * */

public class RequirementAdapter extends BaseQuickAdapter<DemandBean.DataBean, BaseViewHolder> {

    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(3)));

    public RequirementAdapter(int layoutResId, @Nullable List<DemandBean.DataBean> data) {
        super(layoutResId, data);
        mOptions.placeholder(R.drawable.ic_demand_default_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_category, item.getClassificationName());
        ImageView imageView = helper.getView(R.id.civ_head);
        // mContext is the context held by the base adapter, since this class declares none of its
        // own.
        Glide.with(mContext).load(item.getUserAvatar())
                .apply(mOptions)
                .into(imageView);
        helper.setText(R.id.tv_username, item.getUserName());

        // Both ends of the time window are formatted as year.month.day and joined with a hyphen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.getTimeLimitBegin(), sdf) + "-" +
                TimeUtils.millis2String(item.getTimeLimitEnd(), sdf));
        // A budget of -1 shows 在线商议 (negotiate online) instead of a number, and the next lines
        // hide the currency unit for it. Any other value, 0 included, is shown as is with the unit
        // visible.
        helper.setText(R.id.tv_price, item.getBudget() == -1 ? "在线商议" : String.valueOf(item.getBudget()));
        TextView moneyUnitTv = helper.getView(R.id.money_unit_tv);
        moneyUnitTv.setVisibility(item.getBudget() == -1 ? View.GONE : View.VISIBLE);
        // The share value is formatted by CommonUtils and followed by a percent sign.
        helper.setText(R.id.demand_share_value, CommonUtils.numberFormat(item.getShareValue()) + "%");
    }
}
