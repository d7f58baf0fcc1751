/*
 * Binds each of the user's IPs to a row showing a thumbnail with a placeholder, the name, state
 * name, validity period and category badge. A missing state or category object gives empty text,
 * and a zero timestamp counts as an unset date.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyIpAdapter extends BaseQuickAdapter<IpBean.DataBean, BaseViewHolder> {

    /**
     * Shared by all rows; holds the placeholder set in the constructor.
     */
    RequestOptions mOptions = new RequestOptions();

    @SuppressLint("CheckResult")
    public MyIpAdapter(int layoutResId, @Nullable List<IpBean.DataBean> data) {
        super(layoutResId, data);
        mOptions.placeholder(R.drawable.ic_default_ip);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpBean.DataBean item) {
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(mOptions)
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_state, item.getIpStateVO() != null ? item.getIpStateVO().getName() : "");

        String start = "";
        String end = "";
        // A time of 0 leaves that side blank, so with only an end date the text reads "有效期： — "
        // followed by that date.
        if(item.getTimeUp() != 0){
            start = TimeUtils.millis2String(item.getTimeUp(), new SimpleDateFormat("yyyy-MM-dd"));

        }
        if(item.getTimeDown() != 0){
            end = TimeUtils.millis2String(item.getTimeDown(), new SimpleDateFormat("yyyy-MM-dd"));
        }
        // Visibility is set in both branches because rows are reused; INVISIBLE keeps the view's
        // space so the row layout does not shift.
        if(TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
            helper.getView(R.id.tv_valid_time).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.tv_valid_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_valid_time, "有效期：" + start + " — " + end);
        }

        // The badge background is hidden along with the empty category text when there is no
        // category object.
        helper.setText(R.id.ip_category_tv, item.getClassificationVO() != null ? item.getClassificationVO().getName() : "");
        helper.getView(R.id.category_bg)
                .setVisibility(item.getClassificationVO() != null ? View.VISIBLE : View.INVISIBLE);

    }
}
