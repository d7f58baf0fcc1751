/*
 * Binds each article entry to one list row: Glide loads the head image into the image view, and
 * the title and creation time fill two text views.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ArticleBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TrendsAdapter extends BaseQuickAdapter<ArticleBean.DataBean,BaseViewHolder> {

    public TrendsAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title,item.getTitle());
        // createTime is read as epoch milliseconds and shown only as year-month-day, so two
        // articles from one day show the same date.
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd")));
    }
}
