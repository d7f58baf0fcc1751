/*
 * Sectioned-list row for provider cases: the flag-and-title constructor sets header state and
 * title, and the other wraps one case item.
 */
package com.galdarix.ipauthorization.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ProviderCaseSection  extends SectionEntity<ProviderCaseListBean.DataBean> {
    public ProviderCaseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProviderCaseSection(ProviderCaseListBean.DataBean dataBean) {
        super(dataBean);
    }
}
