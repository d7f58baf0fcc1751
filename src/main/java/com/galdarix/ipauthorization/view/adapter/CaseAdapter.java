/*
 * Binds each article entry to a list row, loading its head image into the cover view with Glide
 * and showing its title and intro text.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ArticleBean;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder>{

    /**
     * Passes the row layout and the initial list to the base adapter, which inflates that layout
     * for each row and calls convert with the matching entry.
     */
    public CaseAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {

        // The head image URL is loaded straight into the cover view, with no placeholder options.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .into((ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getIntro());
    }
}
