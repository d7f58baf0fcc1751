/*
 * Lists requirements with filters and sends a cooperation request on one of them, both by
 * forwarding to CommonService and returning its Flowable.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.contract.RequirementContract;

import io.reactivex.Flowable;

public class RequirementModel extends BaseModel implements RequirementContract.Model {


    @Override
    public Flowable<DemandBean> getRequirementList(int checkState, int pageNo, int pageSize, int sortType, String qualification, String type, String authorizationScope, String isPublish, String rightType) {
        // The list call sends no token; all nine filter and paging values pass in the same order,
        // and the five string filters are forwarded as given, with no defaults filled in here.
        return mRetrofitManager.getRetrofitService(CommonService.class).getRequirementList(checkState, pageNo, pageSize, sortType, qualification, type, authorizationScope, isPublish, rightType);
    }

    @Override
    public Flowable<BaseBean> requirementCooperate(String token, String demandId, String ipId, String applyReason, String userAgent) {
        return mRetrofitManager.getRetrofitService(CommonService.class).requirementCooperate(token, demandId, ipId, applyReason, userAgent);
    }
}
