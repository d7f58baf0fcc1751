/*
 * Fetches a page of provider cases for a userId through CommonService and returns the Flowable as
 * the service builds it; unlike most sibling models, the call takes no token.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;
import com.galdarix.ipauthorization.contract.ProviderCaseContract;

import io.reactivex.Flowable;

public class ProviderCaseModel extends BaseModel implements ProviderCaseContract.Model {

    @Override
    public Flowable<ProviderCaseListBean> getProviderCaseList(int page, int pageSize, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getProviderCaseList(page, pageSize, userId);
    }
}
