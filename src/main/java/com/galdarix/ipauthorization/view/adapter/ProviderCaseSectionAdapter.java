/*
 * Binds a sectioned list of provider cases: header rows show a section title, and content rows
 * show a case's title and its thumbnail. The base section adapter calls convertHead or convert for
 * each entry. Both read only the entry passed in. The image settings built in the constructor are
 * shared by every thumbnail load.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;
import com.galdarix.ipauthorization.bean.ProviderCaseSection;

import java.util.List;

public class ProviderCaseSectionAdapter extends BaseSectionQuickAdapter<ProviderCaseSection, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts as 3 dp rounded corners, converted to pixels for the screen's density. The
     * constructor adds to these options before any row is bound.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(3)));


    public ProviderCaseSectionAdapter(Context context, int layoutResId, int sectionHeadResId, List<ProviderCaseSection> data) {
        super(layoutResId, sectionHeadResId, data);
        // RequestOptions calls here change mOptions itself, so every image this adapter loads gets
        // centre crop with the rounded corners, and the placeholder.
        mOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3))));
        mOptions.placeholder(R.drawable.ic_default_ip);
        // Thumbnails load with this constructor context rather than the context the base adapter
        // holds.
        mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ProviderCaseSection item) {
        helper.setText(R.id.head_title_tv,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderCaseSection item) {
        // The case data sits in the section entry's t field. Header entries go to convertHead
        // instead, so every entry here is a content row.
        final ProviderCaseListBean.DataBean card = item.t;
        helper.setText(R.id.case_title,card.getTitle());

        ImageView imageView = helper.getView(R.id.case_img);
        Glide.with(mContext).load(card.getThumbnail())
                .apply(mOptions)
                .into(imageView);

    }
}
