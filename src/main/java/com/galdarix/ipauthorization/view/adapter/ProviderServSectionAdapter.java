package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

/**
 * ProviderServiceSection适配器
 */

public class ProviderServSectionAdapter extends BaseSectionQuickAdapter<ProviderServiceSection, BaseViewHolder> {
    private Context mContext;
    /**
     * 3 dp rounded corners, converted to pixels; every thumbnail load in this adapter applies
     * these options.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(3)));


    public ProviderServSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List<ProviderServiceSection> data) {
        super(layoutResId, sectionHeadResId, data);
        mOptions.placeholder(R.drawable.ic_default_ip);
        mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ProviderServiceSection item) {
        helper.setText(R.id.head_title_tv,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderServiceSection item) {
        final ProviderServiceListBean.DataBean card = item.t;
        helper.setText(R.id.service_name,card.getServiceName());
        String price = "￥"+ CommonUtils.numberFormat(getMinPrice(card));
        helper.setText(R.id.price_tv, price);
        helper.setText(R.id.service_type_tv, card.getServiceTypeName());
        // Appending an empty string turns the deal count into text for setText.
        helper.setText(R.id.deal_num_tv, card.getVolume()+"");

        ImageView serviceThumb = helper.getView(R.id.service_thumb);
        Glide.with(mContext).load(card.getThumbnail())
                .apply(mOptions)
                .into(serviceThumb);

    }

    private float getMinPrice(ProviderServiceListBean.DataBean card) {
        List<ProviderServiceListBean.DataBean.ServiceCopyrightTypesBean> copyRightTypes;
        copyRightTypes = card.getServiceCopyrightTypes();
        if (copyRightTypes == null || copyRightTypes.isEmpty()) return 0;
        float minPrice = copyRightTypes.get(0).getPrice();
        float price;
        for (int i = 0; i < copyRightTypes.size(); ++i) {
            price = copyRightTypes.get(i).getPrice();
            minPrice = minPrice > price ? price : minPrice;
        }
        return minPrice;
    }
}
