/*
 * Fetches deal data from the network for its caller. Each method asks the inherited
 * mRetrofitManager for a CommonService and returns that service's Flowable unchanged, adding no
 * scheduling, mapping or error handling. Two methods fetch IP deals and two fetch demand deals,
 * each either as a paged list or as a single detail by deal id.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.MyDealContract;

import io.reactivex.Flowable;

public class MyDealModel extends BaseModel implements MyDealContract.Model {

    @Override
    public Flowable<DealDetailBean> getMyIpDealDetail(String token, String dealId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMyDealDetail(token, dealId);
    }

    @Override
    public Flowable<IpDealBean> getMyIpDealList(String token, int page, int pageSize, int type) {
        // page, pageSize and type pass through in this order with no range checks, so any bounds
        // rules are those of the service.
        return mRetrofitManager.getRetrofitService(CommonService.class).getMyDealList(token, page, pageSize, type);
    }

    @Override
    public Flowable<DemandDealBean> getMyDemandDealList(String token, int page, int pageSize, int type) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDemandDealList(token, page, pageSize, type);
    }

    @Override
    public Flowable<DemandDealDeatailBean> getMyDemandDealDetail(String token, String dealId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDemandDealDeatail(token, dealId);
    }
}
