/*
 * Fetches right types for an int type code by passing it to CommonService.getRightType and
 * returning the Flowable unchanged, with no caching or checks.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.RightContract;

import io.reactivex.Flowable;

public class RightModel extends BaseModel implements RightContract.Model {

    @Override
    public Flowable<RightTypeBean> getRightType(int type) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getRightType(type);
    }
}
