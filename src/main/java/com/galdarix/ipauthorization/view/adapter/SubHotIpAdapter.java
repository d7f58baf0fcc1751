/*
 * Binds hot IP entries of two row kinds, picked by each item's type. Type 0 rows show a cover with
 * 7 dp rounded corners, a classification label, the name and the producer. Type 1 rows use a
 * footer layout, and convert binds nothing for them.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpBean;

import java.util.List;

/**
 * 分类推荐的热门IP
 */

public class SubHotIpAdapter extends BaseMultiItemQuickAdapter<IpBean.DataBean, BaseViewHolder> {

    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(7)));

    public SubHotIpAdapter(List<IpBean.DataBean> data) {
        super(data);
        mOptions.placeholder(R.drawable.ic_default_ip);
        addItemType(0, R.layout.layout_sub_hot_ip_normal);
        addItemType(1, R.layout.layout_sub_hot_ip_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpBean.DataBean item) {
        switch (helper.getItemViewType()) {

            case 0:
                ImageView iv = helper.getView(R.id.iv_cover);
                Glide.with(mContext)
                        .load(item.getThumbnail())
                        .apply(mOptions)
                        .into(iv);
                // The label reads the classification object's name, so a type 0 item with a null
                // classification throws a NullPointerException here.
                helper.setText(R.id.tv_label, item.getClassificationVO().getName());//标签
                helper.setText(R.id.tv_title, item.getName());//标题
                helper.setText(R.id.tv_producer, item.getMemberName());//制作人
                break;
            default:
                break;
        }
    }
}
