package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.AuthContract;

import io.reactivex.Flowable;

/**
 * 用户认证
 */
public class AuthModel extends BaseModel implements AuthContract.Model {

    /**
     * 提交个人实名信息
     *
     * @param profile 用户基本信息
     * @param data    个人实名信息
     */
    @Override
    public Flowable<BaseBean> personalRealNameAuth(String token, String profile, String data) {
        // Personal authentication uses the user-info update endpoint with the profile and personal data.
        return mRetrofitManager.getRetrofitService(CommonService.class)
                .updatePersonalUserInfo(token, profile, data);
    }

    /**
     * 提交公司实名信息
     *
     * @param profile 用户基本信息
     * @param data    公司实名信息
     */
    @Override
    public Flowable<BaseBean> companyRealNameAuth(String token, String profile, String data) {
        // Company authentication uses a separate endpoint from personal authentication, taking the
        // profile and company data.
        return mRetrofitManager.getRetrofitService(CommonService.class)
                .updateCompanyUserInfo(token, profile, data);
    }

    /**
     * This is used after submission to reload the profile. The token identifies the requester,
     * and userId identifies the user being viewed.
     */
    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }
}
