/*
 * Loads the IP library list through CommonService.getIpList2, with paging, a sort type and four
 * string filters: classification, authority scope, nature and right type.
 */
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
     * The parameters are forwarded in order to getIpList2.
     */
    @Override
    public Flowable<IpBean> getIpList2(int pageNo, int pageSize, int sortType, String classification, String authorityScope, String nature, String rightType) {
        // These filters are strings, while createOrUpdateIp takes classification and
        // authorityScope as Integer codes.
        return mRetrofitManager.getRetrofitService(CommonService.class).getIpList2(pageNo, pageSize, sortType, classification, authorityScope, nature, rightType);
    }
}
