/*
 * Sectioned-list row for platform services: the flag-and-title constructor sets header state and
 * title, and the other wraps one service provider item as a content row.
 */
package com.galdarix.ipauthorization.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PlatformServiceSection extends SectionEntity<ServiceProviderBean.DataBean> {
    public PlatformServiceSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PlatformServiceSection(ServiceProviderBean.DataBean dataBean) {
        super(dataBean);
    }
}
