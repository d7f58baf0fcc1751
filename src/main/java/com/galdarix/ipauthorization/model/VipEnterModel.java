package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.VipEnterContract;

import io.reactivex.Flowable;

/**
 * Model for VIP enrolment, for both personal and company accounts.
 */
public class VipEnterModel extends BaseModel implements VipEnterContract.Model {
    @Override
    public Flowable<BaseBean> updatePersonalUserInfo(String userId, String token, String vipLevel) {
        return mRetrofitManager.getRetrofitService(CommonService.class).updatePersonalUserInfo(userId, token, vipLevel);
    }

    @Override
    public Flowable<BaseBean> updateCompanyUserInfo(String userId, String token, String vipLevel) {
        return mRetrofitManager.getRetrofitService(CommonService.class).updateCompanyUserInfo(userId, token, vipLevel);
    }

    @Override
    public Flowable<UserInfoBean> getUserInfo(String userId, String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(userId, token);
    }
}
