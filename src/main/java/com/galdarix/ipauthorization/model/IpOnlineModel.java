package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.IpOnlineContract;

import io.reactivex.Flowable;

public class IpOnlineModel extends BaseModel implements IpOnlineContract.Model {


    /**
     * All proof fields are plain strings forwarded in order to doOnlineIp.
     */
    @Override
    public Flowable<BaseBean> doOnline(String userId, String id, String productUrl, String photoId, String paperWork, String productWork, String ipProof) {
        return mRetrofitManager.getRetrofitService(CommonService.class).doOnlineIp(userId, id, productUrl, photoId, paperWork, productWork, ipProof);
    }
}
