/*
 * Fetches a user's info for a token and userId by calling CommonService.getUserInfo and returning
 * its Flowable unchanged; RegisterModel and VipEnterModel make the same call.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.UserInfoContract;

import io.reactivex.Flowable;

public class UserInfoModel extends BaseModel implements UserInfoContract.Model {
    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }
}
