/*
 * Binds the sectioned service-provider list. Header rows show a section title with a more button.
 * Content rows show a provider's name, a round avatar and a horizontal strip of its service
 * samples. Tapping more opens the provider list screen, and tapping a sample opens the service
 * detail screen with that sample's id. Both screens are started from the context given to the
 * constructor.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.PlatformServiceSection;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderListActivity;

import java.util.List;

public class ServiceProviderSectionAdapter extends BaseSectionQuickAdapter<PlatformServiceSection, BaseViewHolder> {

    private Context mContext;
    RequestOptions mOptions = RequestOptions.circleCropTransform();

    public ServiceProviderSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List<PlatformServiceSection> data) {
        super(layoutResId, sectionHeadResId, data);
        // The result is assigned back, so the placeholder holds whether the call edits these
        // circle-crop options or returns a copy.
        mOptions = mOptions.placeholder(R.drawable.ic_head_default_small);
        mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PlatformServiceSection item) {
        helper.setText(R.id.tv_section_title, item.header);
        // The listener is set again on each bind, replacing the one a recycled header carried.
        helper.setOnClickListener(R.id.img_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServiceProviderListActivity.class);
                // The list screen opens on the first tab.
                intent.putExtra(ServiceProviderListActivity.KEY_CUR_TAB_INDEX, 0);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformServiceSection item) {

        // The provider data sits in the entry's t field; only non-header entries reach convert.
        final ServiceProviderBean.DataBean serviceProviderBean = item.t;
        helper.setText(R.id.tv_username, serviceProviderBean.getUserName());

        final List<ServiceProviderBean.DataBean.ServiceCopyrightsBean> samples = serviceProviderBean.getServiceCopyrights();
        ImageView img = helper.getView(R.id.provider_photo);
        Glide.with(mContext).load(serviceProviderBean.getHeadImg())
                .apply(mOptions)
                .into(img);

        RecyclerView recyclerView = helper.getView(R.id.sub_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A new layout manager and sample adapter on each bind replace whatever a recycled row
        // held. The strip scrolls horizontally and is not reversed.
        SubRecyclerNormalAdapter subRecyclerNormalAdapter = new SubRecyclerNormalAdapter(mContext, R.layout.layout_platform_service_sample, samples);
        recyclerView.setAdapter(subRecyclerNormalAdapter);
        subRecyclerNormalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                                                                // The anonymous listener keeps the samples list from
                                                                // this bind, and position counts into that same
                                                                // list, so the id belongs to the tapped sample.
                                                                intent.putExtra(ServiceDetailActivity.KEY_SERVICE_ID, samples.get(position).getId());
                                                                mContext.startActivity(intent);
                                                            }
                                                        });
    }


}
