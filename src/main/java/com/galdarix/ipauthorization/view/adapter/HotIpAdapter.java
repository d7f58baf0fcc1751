/*
 * Shows hot IP groups as rows, each holding a horizontal nested list built from the group's
 * entries plus one trailing footer entry. Each bind creates a new inner adapter. Tapping an entry
 * opens its detail screen with its id, owner id and author name, and tapping the footer opens the
 * IP list screen. The footer is added to the group's own data list, so the inner adapter and the
 * click handler share that list and its positions.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.view.activity.IpDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpList2Activity;

import java.util.List;

/**
 * 热门ip adapter
 */
public class HotIpAdapter extends BaseQuickAdapter<IpBean, BaseViewHolder> {
    /**
     * Set from the constructor argument; used to build the layout manager and to start activities.
     */
    private Context mContext;

    public HotIpAdapter(Context context, int layoutResId, @Nullable List<IpBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IpBean item) {

        // 每行添加一个footer(布局类型1),点击跳转到IP列表页
        // Appended once: a row that is rebound already ends with its footer.
        int size = item.getData().size();
        // Also covers an empty group, which then gets only the footer.
        if (size == 0 || item.getData().get(size - 1).getItemType() != 1) {
            IpBean.DataBean dataBean = new IpBean.DataBean();
            dataBean.setLayoutType(1);
            item.getData().add(dataBean);
        }

        RecyclerView subRecyclerView = helper.getView(R.id.hot_ip_recycler);
        subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        final SubHotIpAdapter adapter = new SubHotIpAdapter(item.getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int layoutType = adapter.getItemViewType(position);
                // Type 1 is treated as the footer; any other position indexes the same list the
                // inner adapter shows.
                if(1 == layoutType){
                    Intent intent = new Intent(mContext, IpList2Activity.class);
                    mContext.startActivity(intent);
                }else {
                    jump2IpDetailActivity(item.getData().get(position));
                }
            }
        });
        subRecyclerView.setAdapter(adapter);
    }

    private void jump2IpDetailActivity(IpBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, IpDetailActivity.class);
        intent.putExtra("IpId", dataBean.getId());
        intent.putExtra("UserId", dataBean.getUserId());
        intent.putExtra("AuthorName", dataBean.getMemberName());
        mContext.startActivity(intent);
    }
}
