package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.bean.IpIdBean;
import com.galdarix.ipauthorization.contract.CopyrightRegisterContract;

import io.reactivex.Flowable;

/**
 * 版权登记Model
 */
public class CopyrightRegisterModel extends BaseModel implements CopyrightRegisterContract.Model {

    /**
     * Despite the name, this always calls updateIp. The Integer fields nature, classification and
     * authorityScope can be null and are passed through as given.
     */
    @Override
    public Flowable<IpIdBean> createOrUpdateIp(String token, String id, String userId, int isSubmit, String name,
                                               Integer nature, String obligee, Integer classification, String timeUp,
                                               String timeDown, Integer authorityScope, String ipRightType, String thumbnail,
                                               String aptitude, String[] sample, String summary) {
        // The arguments keep the parameter order exactly, and sample is forwarded as the same
        // array reference.
        return mRetrofitManager.getRetrofitService(CommonService.class)
                .updateIp(token, id, userId, isSubmit, name, nature, obligee,
                        classification, timeUp, timeDown,
                        authorityScope, ipRightType, thumbnail, aptitude, sample, summary);
    }

    /**
     * This uses the getIpDetail overload that takes a token, unlike IpDetailModel, which sends
     * only the id.
     */
    @Override
    public Flowable<IpDetailBean> getIpDetail(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getIpDetail(token, id);
    }

    @Override
    public Flowable<BaseBean> deleteIp(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).deleteIp(token, id);
    }

    @Override
    public Flowable<BaseBean> doOfflineIp(String token, String id) {
        return mRetrofitManager.getRetrofitService(CommonService.class).doOfflineIp(token, id);
    }
}
