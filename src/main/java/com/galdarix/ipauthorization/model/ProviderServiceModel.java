/*
 * Loads a page of a provider's services filtered by verifyState, passing page, pageSize, userId
 * and verifyState to CommonService.getProviderServicesById in the same order; no token is sent and
 * the resulting Flowable is returned untouched.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.contract.ProviderServiceContract;

import io.reactivex.Flowable;

public class ProviderServiceModel extends BaseModel implements ProviderServiceContract.Model {

    @Override
    public Flowable<ProviderServiceListBean> getProviderServiceListById(int page, int pageSize, String userId, int verifyState) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getProviderServicesById(page, pageSize, userId, verifyState);
    }
}
