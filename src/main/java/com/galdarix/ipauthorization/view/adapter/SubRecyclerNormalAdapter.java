package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

/**
 * ServiceProvider二级列表适配器
 */

public class SubRecyclerNormalAdapter extends BaseQuickAdapter<ServiceProviderBean.DataBean.ServiceCopyrightsBean, BaseViewHolder> {

    private Context mContext;

    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(4)));

    public SubRecyclerNormalAdapter(Context context, int layoutResId, @Nullable List<ServiceProviderBean.DataBean.ServiceCopyrightsBean> data) {
        super(layoutResId, data);
        mOptions.placeholder(R.drawable.ic_default_ip);
        // Thumbnails load with this constructor context rather than the context the base adapter
        // holds.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceProviderBean.DataBean.ServiceCopyrightsBean item) {

        helper.setText(R.id.sample_name, item.getServiceName());
        helper.setText(R.id.sample_price, "￥" + CommonUtils.numberFormat(getMinPrice(item)));
        ImageView imageView = helper.getView(R.id.sample_img);
        Glide.with(mContext).load(item.getThumbnail())
                .apply(mOptions)
                .into(imageView);

    }

    private float getMinPrice(ServiceProviderBean.DataBean.ServiceCopyrightsBean card) {
        List<ServiceProviderBean.DataBean.ServiceCopyrightsBean.ServiceCopyrightTypesBean> copyRightTypes;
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
