/*
 * Backs the cooperation application screen with two network calls: fetching the right types for a
 * code and submitting an application. Each call gets CommonService from the inherited retrofit
 * manager and returns its Flowable unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.ApplyCooperationContract;

import io.reactivex.Flowable;

/**
 * 申请合作Model
 */
public class ApplyCooperationModel extends BaseModel implements ApplyCooperationContract.Model {
    @Override
    public Flowable<RightTypeBean> getRightType(int rightType) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getRightType(rightType);
    }

    @Override
    public Flowable<BaseBean> applyCooperation(String token, String ipId, String userId, int type, String describes, String inputOutput, String authoTimeUp, String authoTimeDown, String categories, String rightTypes, String userAgent) {
        // All eleven arguments pass straight through in the same order. Dates, categories and
        // right types are already strings, so the caller does any formatting.
        return mRetrofitManager.getRetrofitService(CommonService.class).applyCooperation(token, ipId, userId, type, describes, inputOutput, authoTimeUp, authoTimeDown, categories, rightTypes, userAgent);
    }
}
