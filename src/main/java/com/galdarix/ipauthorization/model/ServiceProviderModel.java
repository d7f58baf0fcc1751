/*
 * Searches service providers by passing page, pageSize, userId and keywords unchanged to
 * CommonService.getServiceProviderList and returning its Flowable; no token is sent, and keywords
 * are not trimmed or checked here.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.contract.ServiceProviderContract;

import io.reactivex.Flowable;

public class ServiceProviderModel extends BaseModel implements ServiceProviderContract.Model {
    @Override
    public Flowable<ServiceProviderBean> getServiceProviderList(int page, int pageSize, String userId, String keywords) {

        return mRetrofitManager.getRetrofitService(CommonService.class).getServiceProviderList(page, pageSize, userId, keywords);
    }
}
