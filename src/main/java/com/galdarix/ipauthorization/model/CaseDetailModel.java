/*
 * Loads the detail of one rights-protection case by id through CommonService and returns the
 * service's Flowable without changing it.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ServiceCaseDetailBean;
import com.galdarix.ipauthorization.contract.CaseDetailContract;

import io.reactivex.Flowable;

/**
 * 维权订单详情
 */
public class CaseDetailModel extends BaseModel implements CaseDetailContract.Model {

    @Override
    public Flowable<ServiceCaseDetailBean> getCaseDetail(String id) {
        // Only the id is sent, and no token goes with this request.
        return mRetrofitManager.getRetrofitService(CommonService.class).getCaseDetail(id);
    }
}
