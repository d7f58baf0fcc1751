/*
 * Fetches one IP's detail through the id-only getIpDetail overload, with no token, and returns the
 * service's Flowable unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.contract.IpDetailContract;

import io.reactivex.Flowable;

/**
 * Ip详情
 */
public class IpDetailModel extends BaseModel implements IpDetailContract.Model {
    @Override
    public Flowable<IpDetailBean> getIpDetail(String ipId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getIpDetail(ipId);
    }
}
