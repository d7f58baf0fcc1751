package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.contract.DemandContract;

import io.reactivex.Flowable;

/**
 * 我的需求列表
 */
public class DemandModel extends BaseModel implements DemandContract.Model {

    /**
     * The same call creates or updates a demand. The type, budget, qualification, scope and publish codes are
     * sent as given, and the right type and icon arrays go out in their original order.
     */
    @Override
    public Flowable<BaseBean> createOrUpdateDemand(String token, String id, int state, String title,
                                                   int type, int budget, int qualification, int authorizationScope, int isPublish,
                                                   String[] rightTypes, String[] icons, String timeLimitBegin,
                                                   String timeLimitEnd, String shareValue) {
        // The argument order must track CommonService.updateMyDemand. Several consecutive ints
        // would compile even if they were swapped.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateMyDemand(token, id, state,
                title, type, budget, qualification, authorizationScope, isPublish, rightTypes, icons, timeLimitBegin,
                timeLimitEnd, shareValue);
    }

    /**
     * A null checkState is passed through as null, so the service interface decides whether
     * that omits the filter.
     */
    @Override
    public Flowable<DemandBean> getMyDemandList(String token, int page, int pageSize, Integer checkState) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMyDemandList(token, page, pageSize, checkState);
    }

    /**
     * This loads a single demand of the user's for viewing or editing.
     */
    @Override
    public Flowable<DemandDetailBean> getDemandDetail(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDemandDetail(token, id);
    }

    /**
     * This deletes a demand of the user's by id.
     */
    @Override
    public Flowable<BaseBean> deleteDemandById(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).deleteMyDemand(token, id);
    }

    /**
     * Unlike the user's own list, this public list filters by a user id string and a check state int.
     */
    @Override
    public Flowable<DemandBean> getMemberDemandList(String token, int page, int pageSize, String userId, int checkState) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMemberDemandList(token, page, pageSize, userId, checkState);
    }
}
