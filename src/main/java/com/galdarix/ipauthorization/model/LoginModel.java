package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.LoginContract;

import io.reactivex.Flowable;

public class LoginModel extends BaseModel implements LoginContract.Model {

    /**
     * Only the login request is made here. Storing the result and later user lookups are left to
     * the caller.
     */
    @Override
    public Flowable<LoginBean> login(String loginAccount, String password) {
        return mRetrofitManager.getRetrofitService(CommonService.class).login(loginAccount, password);
    }

    /**
     * This fetches the basic profile after login using the returned token.
     */
    @Override
    public Flowable<UserBaseInfoBean> getUserBaseInfo(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserBaseInfo(token);
    }

    /**
     * This fetches the fuller profile. The token is the requester's, and userId is the user being
     * viewed.
     */
    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }
}
