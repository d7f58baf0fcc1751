/*
 * Binds each IP deal entry to a row. It loads the thumbnail with Glide and a default placeholder,
 * and shows labelled ID, IP and partner texts. The authorization period is formatted from two
 * millisecond timestamps.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpDealBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class DealAdapter extends BaseQuickAdapter<IpDealBean.DataBean, BaseViewHolder> {

    /**
     * Shared by every row; the placeholder set in the constructor is shown in the image view while
     * a thumbnail loads.
     */
    RequestOptions mOptions = new RequestOptions();

    public DealAdapter(int layoutResId, @Nullable List<IpDealBean.DataBean> data) {
        super(layoutResId, data);
        mOptions.placeholder(R.drawable.ic_default_ip);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpDealBean.DataBean item) {
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(mOptions)
                .into((ImageView) helper.getView(R.id.iv_image));//图片

        helper.setText(R.id.tv_contract_code, "ID：" + item.getId());//合同编号
        helper.setText(R.id.tv_ip_code, "IP：" + item.getIpId());//IP
        helper.setText(R.id.tv_producer, "合作厂商：" + item.getIpUserName());//合作厂商

        // Both timestamps are milliseconds formatted as year.month.day with dots, so the period
        // text joins two dotted day stamps with a hyphen after the label.
        String start = TimeUtils.millis2String(item.getAuthoTimeUp(), new SimpleDateFormat("yyyy.MM.dd"));
        String end = TimeUtils.millis2String(item.getAuthoTimeDown(), new SimpleDateFormat("yyyy.MM.dd"));
        helper.setText(R.id.tv_duration, "授权时间：" + start + "-" + end);//授权时间
    }
}
