/*
 * Shows each sort option's title, colouring it with the main colour when selected and with the
 * color66 resource otherwise.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpSortBean;

import java.util.List;

public class IpSortAdapter extends BaseQuickAdapter<IpSortBean, BaseViewHolder> {
    public IpSortAdapter(int layoutResId, @Nullable List<IpSortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpSortBean item) {
        helper.setText(R.id.tv_sort, item.getTitle());

        // The colour is set on every bind, so a reused row drops the highlight of a previously
        // selected option.
        helper.setTextColor(R.id.tv_sort, mContext.getResources().getColor(item.isSelected() ? R.color.colorMain : R.color.color66));
    }
}
