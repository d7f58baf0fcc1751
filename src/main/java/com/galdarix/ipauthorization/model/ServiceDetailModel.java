/*
 * Returns CommonService's Flowable for the detail of one service; no token travels with the
 * request, and nothing is cached, so each call goes to the service anew.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.contract.ServiceDetailContract;

import io.reactivex.Flowable;

/**
 * Model for service detail. The call takes only the service id.
 */
public class ServiceDetailModel extends BaseModel implements ServiceDetailContract.Model {
    @Override
    public Flowable<ServiceDetailBean> getServiceDetail(String id) {
        // The service instance is fetched from mRetrofitManager on every call rather than held in
        // a field of this class.
        return mRetrofitManager.getRetrofitService(CommonService.class).getServiceDetail(id);
    }
}
