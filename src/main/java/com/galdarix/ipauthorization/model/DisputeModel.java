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
     * This lists the user's disputes filtered by status, paged by page and pageSize.
     */
    @Override
    public Flowable<DisputeBean> getDisputeList(String userId, int page, int pageSize, int status) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDisputeList(userId, page, pageSize, status);
    }

    /**
     * This returns the cooperations the user may raise a dispute against, for choosing relId.
     */
    @Override
    public Flowable<IpDealBean> getDisputeCooperationList(String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDisputeCooperationList(userId);
    }

    /**
     * RelId and relType identify the disputed record. ImgKeys is a single string rather than an
     * array.
     */
    @Override
    public Flowable<BaseBean> createDispute(String userId, String relId, String description, String self, String imgKeys, int orderType, String relType) {
        return mRetrofitManager.getRetrofitService(CommonService.class).createDispute(userId, relId, description, self, imgKeys, orderType, relType);
    }

    @Override
    public Flowable<BaseBean> deleteDispute(String userId, String id) {
        // This removes one dispute owned by the user.
        return mRetrofitManager.getRetrofitService(CommonService.class).deleteDispute(userId, id);
    }
}
