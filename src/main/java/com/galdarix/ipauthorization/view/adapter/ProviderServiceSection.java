/*
 * Wraps one provider service for the sectioned service list: the header constructor makes a title
 * row, and the item constructor makes a content row holding the service.
 */
package com.galdarix.ipauthorization.view.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;

/**
 * 服务方服务列表的SectionEntity
 */

public class ProviderServiceSection extends SectionEntity<ProviderServiceListBean.DataBean> {

    public ProviderServiceSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProviderServiceSection(ProviderServiceListBean.DataBean item) {
        super(item);
    }
}
