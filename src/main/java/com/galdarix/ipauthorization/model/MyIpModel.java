/*
 * Fetches one page of the user's IP list by handing token, paging values, userId and state
 * unchanged to CommonService.getMyIpList and returning its Flowable; nothing is validated,
 * filtered or scheduled here.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MyIpContract;

import io.reactivex.Flowable;

public class MyIpModel extends BaseModel implements MyIpContract.Model {

    @Override
    public Flowable<IpBean> getMyIpList(String token, int page, int pageSize, String userId, int state) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMyIpList(token, page, pageSize, userId, state);
    }
}
