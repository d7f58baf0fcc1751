package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.IpContract;

import io.reactivex.Flowable;

/**
 * Ip知产库列表
 */
public class IpModel extends BaseModel implements IpContract.Model {
    /**
     * The parameters are forwarded in order to getIpList2. Keyword is an int here.
     */
    @Override
    public Flowable<IpBean> getIpList2(int industry, int type, int keyword, String typeId, String sortByTime, String sortByPrice, String sortByHot) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getIpList2(industry, type, keyword, typeId, sortByTime, sortByPrice, sortByHot);
    }
}
