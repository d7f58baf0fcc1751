/*
 * Backs the sign-up flow with six remote calls: checking whether a phone is registered, sending
 * and verifying a code, registering, and reading base info and full user info. Each method fetches
 * CommonService from the inherited mRetrofitManager and returns its Flowable as is. The class
 * keeps no state, so the caller decides the order of these steps.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.RegisterContract;

import io.reactivex.Flowable;

public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Override
    public Flowable<BaseBean> sendCode(String phone) {
        return mRetrofitManager.getRetrofitService(CommonService.class).sendCode(phone);
    }

    @Override
    public Flowable<BaseBean> verifyCode(String phone, String verCode, String recommendUser) {
        return mRetrofitManager.getRetrofitService(CommonService.class).verifyCode(phone, verCode, recommendUser);
    }

    @Override
    public Flowable<LoginBean> register(String phone, String registerResource, String password, String verCode, String inviteCode) {
        // The arguments reach the service in a different order from this method's parameters
        // (password, verCode, phone, registerResource, inviteCode), so a change to either
        // signature must keep this mapping in step.
        return mRetrofitManager.getRetrofitService(CommonService.class).register(password, verCode, phone, registerResource, inviteCode);
    }

    @Override
    public Flowable<UserBaseInfoBean> getUserBaseInfo(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserBaseInfo(token);
    }

    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }

    @Override
    public Flowable<BaseBean> checkIsRegister(String phone) {
        return mRetrofitManager.getRetrofitService(CommonService.class).checkIsRegister(phone);
    }
}
