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
     * @param userId 用户id
     * @param name   真实名字
     * @param idCard 个人身份证
     */
    @Override
    public Flowable<BaseBean> personalRealNameAuth(String userId, String name, String idCard) {
        // Personal authentication uses the user-info update endpoint with a name and ID card.
        return mRetrofitManager.getRetrofitService(CommonService.class)
                .updatePersonalUserInfo(userId, name, idCard);
    }

    /**
     * 提交公司实名信息
     *
     * @param userId      用户id
     * @param companyName 公司名字
     * @param creditCode  公司统一社会信用代码
     */
    @Override
    public Flowable<BaseBean> companyRealNameAuth(String userId, String companyName, String creditCode) {
        // Company authentication uses a separate endpoint from personal authentication, taking a
        // company name and credit code.
        return mRetrofitManager.getRetrofitService(CommonService.class)
                .updateCompanyUserInfo(userId, companyName, creditCode);
    }

    /**
     * This is used after submission to reload the profile. The userId identifies the requester,
     * and toUserId identifies the user being viewed.
     */
    @Override
    public Flowable<UserInfoBean> getUserInfo(String userId, String toUserId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(userId, toUserId);
    }
}
