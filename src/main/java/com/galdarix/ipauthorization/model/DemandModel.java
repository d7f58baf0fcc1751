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
     * The same call creates or updates a demand. The region, province, city and district codes are
     * sent as given, and the image and document arrays go out in their original order.
     */
    @Override
    public Flowable<BaseBean> createOrUpdateDemand(String userId, String id, int offlineStatus, String requirementDesc,
                                                   int channel, int region, int province, int city, int district,
                                                   String[] demandImgs, String[] documentUrls, String acceptRequirements,
                                                   String rewardRequirements, String contact) {
        // The argument order must track CommonService.updateMyDemand. Several consecutive ints
        // would compile even if they were swapped.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateMyDemand(userId, id, offlineStatus,
                requirementDesc, channel, region, province, city, district, demandImgs, documentUrls, acceptRequirements,
                rewardRequirements, contact);
    }

    /**
     * A null offlineStatus is passed through as null, so the service interface decides whether
     * that omits the filter.
     */
    @Override
    public Flowable<DemandBean> getMyDemandList(String userId, int page, int pageSize, Integer offlineStatus) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMyDemandList(userId, page, pageSize, offlineStatus);
    }

    /**
     * This loads a single demand of the user's for viewing or editing.
     */
    @Override
    public Flowable<DemandDetailBean> getDemandDetail(String userId, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDemandDetail(userId, id);
    }

    /**
     * This deletes a demand of the user's by id.
     */
    @Override
    public Flowable<BaseBean> deleteDemandById(String userId, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).deleteMyDemand(userId, id);
    }

    /**
     * Unlike the user's own list, this public list filters by a region string and an industry int.
     */
    @Override
    public Flowable<DemandBean> getMemberDemandList(String userId, int page, int pageSize, String region, int industry) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMemberDemandList(userId, page, pageSize, region, industry);
    }
}
