/*
 * Binds each IP listing to a card. The card shows the author avatar or a default head image, the
 * author name and server-supplied time-difference text. It also shows region scope, nature,
 * thumbnail, category, name, summary and share rate.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

public class IpAdapter2 extends BaseQuickAdapter<IpBean.DataBean, BaseViewHolder> {

    public IpAdapter2(int layoutResId, @Nullable List<IpBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpBean.DataBean item) {

        // An empty avatar URL loads the bundled default image instead, so the avatar view always
        // gets a new request on bind.
        if (!TextUtils.isEmpty(item.getIpUserHeadImage())){
            Glide.with(mContext)
                    .load(item.getIpUserHeadImage())
                    .into((ImageView) helper.getView(R.id.civ_head));//头像
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_head_default_small)
                    .into((ImageView) helper.getView(R.id.civ_head));//头像
        }


        String name = item.getMemberName();
        helper.setText(R.id.tv_producer, name);//作者

        String date = item.getCurTimeDif(); //后台返回的时间差文字
        helper.setText(R.id.tv_publish_date, date);

        helper.setText(R.id.tv_scope, item.getAuthorityScopeVO().getName());//地域范围
        helper.setText(R.id.tv_nature, item.getNatureVO().getName());

        Glide.with(mContext)
                .load(item.getThumbnail())
                .into((ImageView) helper.getView(R.id.iv_thumbnail));//图片


        helper.setText(R.id.tv_category, item.getClassificationVO().getName());//类目
        helper.setText(R.id.tv_ip_name, item.getName());//名称

        String intro = item.getSummary();//简介
        helper.setText(R.id.tv_intro, intro);

        // The share value arrives as a string; it is parsed to a float, formatted by the common
        // number helper and given a percent sign, so "12.5" becomes the helper's text for 12.5
        // followed by "%".
        float shareRate = Float.parseFloat(item.getShareValue());
        helper.setText(R.id.share_num_tv, CommonUtils.numberFormat(shareRate) + "%");
    }
}
