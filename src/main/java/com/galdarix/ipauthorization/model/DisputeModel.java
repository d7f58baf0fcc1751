/*
 * Serves dispute arbitration: listing disputes by status page by page, listing the cooperations a
 * dispute can be raised against, and creating or deleting disputes. Every method sends the token,
 * gets CommonService from the inherited retrofit manager and returns its Flowable unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.DisputeContract;

import io.reactivex.Flowable;

/**
 * 争议仲裁
 */
public class DisputeModel extends BaseModel implements DisputeContract.Model {
    /**
     * Status is a plain int, not a nullable Integer, so the caller always picks a status filter.
     */
    @Override
    public Flowable<DisputeBean> getDisputeList(String token, int page, int pageSize, int status) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDisputeList(token, page, pageSize, status);
    }

    /**
     * This returns the cooperations the user may raise a dispute against, for choosing cooperationId.
     */
    @Override
    public Flowable<IpDealBean> getDisputeCooperationList(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDisputeCooperationList(token);
    }

    /**
     * CooperationId and ipId identify the disputed deal, and ipAuthorId and ipRequireId its two
     * sides.
     */
    @Override
    public Flowable<BaseBean> createDispute(String token, String cooperationId, String ipId, String ipAuthorId, String ipRequireId, int assistType, String assistMark) {
        // AssistType and assistMark are forwarded without checks, in the order the service
        // declares.
        return mRetrofitManager.getRetrofitService(CommonService.class).createDispute(token, cooperationId, ipId, ipAuthorId, ipRequireId, assistType, assistMark);
    }

    @Override
    public Flowable<BaseBean> deleteDispute(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).deleteDispute(token, id);
    }
}
