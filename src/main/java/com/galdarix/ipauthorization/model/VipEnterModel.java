/*
 * Updates a personal or a company profile and reads back user info, each by forwarding to
 * CommonService and returning its Flowable.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.VipEnterContract;

import io.reactivex.Flowable;

public class VipEnterModel extends BaseModel implements VipEnterContract.Model {
    @Override
    public Flowable<BaseBean> updatePersonalUserInfo(String token, String profile, String data) {
        // The personal and company updates take the same token, profile and data strings and
        // differ only in the service call they reach, so the caller must pick the right one; data
        // is forwarded as given, with no parsing here.
        return mRetrofitManager.getRetrofitService(CommonService.class).updatePersonalUserInfo(token, profile, data);
    }

    @Override
    public Flowable<BaseBean> updateCompanyUserInfo(String token, String profile, String data) {
        return mRetrofitManager.getRetrofitService(CommonService.class).updateCompanyUserInfo(token, profile, data);
    }

    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }
}
