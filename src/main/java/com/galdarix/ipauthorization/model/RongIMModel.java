/*
 * Gets a RongIM token and a user's profile for a userId, both through CommonService and without a
 * session token.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.RongIMToken;
import com.galdarix.ipauthorization.bean.RongUserBean;
import com.galdarix.ipauthorization.contract.RongIMContract;

import io.reactivex.Flowable;

public class RongIMModel extends BaseModel implements RongIMContract.Model {
    @Override
    public Flowable<RongIMToken> getRongIMToken(String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getRongIMToken(userId);
    }

    @Override
    public Flowable<RongUserBean> getUserInfoById(String userId) {
        // Looks the user up through getIPUserInfoById and hands back its Flowable of RongUserBean
        // as is.
        return mRetrofitManager.getRetrofitService(CommonService.class).getIPUserInfoById(userId);
    }
}
