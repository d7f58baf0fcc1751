/*
 * Binds service providers in a list that mixes two row layouts, chosen for each item by its item
 * type. Type 0 rows show the provider's name, a round avatar and a horizontal nested list of its
 * service samples; tapping a sample opens the service detail screen. Type 1 rows show a card with
 * avatar, name and intro. Both layouts use one set of circle-crop image options.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;

import java.util.List;

/**
 * ServiceProvider普通适配器
 */
public class ServiceProviderNoSectionAdapter extends BaseMultiItemQuickAdapter<ServiceProviderBean.DataBean, BaseViewHolder> {

    private Context mContext;
    RequestOptions mOptions;
    public ServiceProviderNoSectionAdapter(Context context, List<ServiceProviderBean.DataBean> data) {
        super(data);
        mContext = context;

        mOptions = RequestOptions.circleCropTransform();
        // The result is assigned back, so the placeholder is kept whether placeholder changes the
        // options in place or returns a new copy.
        mOptions = mOptions.placeholder(R.drawable.ic_head_default_small);

        // An item's type value picks its layout: 0 gives the row with the sample strip, and 1
        // gives the card. convert binds nothing for any other value.
        addItemType(0, R.layout.layout_platform_service_item_normal);
        addItemType(1, R.layout.layout_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceProviderBean.DataBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_username, item.getUserName());

                final List<ServiceProviderBean.DataBean.ServiceCopyrightsBean> samples = item.getServiceCopyrights();
                ImageView img = helper.getView(R.id.provider_photo);
                Glide.with(mContext).load(item.getHeadImg())
                        .apply(mOptions)
                        .into(img);

                RecyclerView recyclerView = helper.getView(R.id.sub_recyclerview);
                // A new layout manager and sample adapter are built on every bind, so a recycled
                // row shows the current provider's samples and not the last ones it held.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                SubRecyclerNormalAdapter subRecyclerNormalAdapter = new SubRecyclerNormalAdapter(mContext, R.layout.layout_platform_service_sample, samples);
                recyclerView.setAdapter(subRecyclerNormalAdapter);
                subRecyclerNormalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                        // position indexes the same samples list the nested adapter was given, so
                        // this is the id of the tapped sample.
                        intent.putExtra(ServiceDetailActivity.KEY_SERVICE_ID, samples.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                Glide.with(mContext).load(item.getHeadImg())
                        .apply(mOptions)
                        .into((ImageView) helper.getView(R.id.sub_head_photo_img));
                helper.setText(R.id.sub_provider_name_tv, item.getUserName());
                helper.setText(R.id.sub_provider_intro_tv, item.getIntro());
                break;
            default:
                break;
        }

    }
}
