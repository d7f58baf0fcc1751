/*
 * Binds each notice article to a row showing its title and its creation time formatted as
 * year-month-day.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ArticleBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The creation time is taken as milliseconds since the epoch, and a new formatter is built
        // for each bind.
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
