/*
 * Submits a provider cooperation request by forwarding eight string values to CommonService.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ProviderCooperationContract;

import io.reactivex.Flowable;

public class ProviderCooperationModel extends BaseModel implements ProviderCooperationContract.Model {
    @Override
    public Flowable<BaseBean> applyProviderCooperation(String token, String userId, String copyrightUserId, String copyrightId, String copyrightTypeId, String copyrightName, String copyrightPrice, String cooperationRemark) {
        // The apply call maps onto updateProviderServiceCooperation and keeps the argument order
        // of this method's signature; every value, the price included, travels as a String, so any
        // number parsing or checks happen outside this class.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateProviderServiceCooperation(token, userId, copyrightUserId, copyrightId, copyrightTypeId, copyrightName, copyrightPrice, cooperationRemark);
    }
}
