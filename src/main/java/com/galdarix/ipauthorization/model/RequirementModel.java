package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.contract.RequirementContract;

import io.reactivex.Flowable;

/**
 * Model for requirements: a filtered paged list and a cooperation request.
 */
public class RequirementModel extends BaseModel implements RequirementContract.Model {


    @Override
    public Flowable<DemandBean> getRequirementList(int page, int pageSize, int verifyStatus, int orderType, String userId, String categoryId, String sendObj, String receiverCategoryId, String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getRequirementList(page, pageSize, verifyStatus, orderType, userId, categoryId, sendObj, receiverCategoryId, token);
    }

    @Override
    public Flowable<BaseBean> requirementCooperate(String senderId, String token, String requirementId, String name, String mobile) {
        return mRetrofitManager.getRetrofitService(CommonService.class).requirementCooperate(senderId, token, requirementId, name, mobile);
    }
}
