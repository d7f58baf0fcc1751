package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.MemberContract;

import io.reactivex.Flowable;

/**
 * 会员主页
 */
public class MemberModel extends BaseModel implements MemberContract.Model {
    /**
     * The userId is the viewer, and toUserId is the member whose page is shown.
     */
    @Override
    public Flowable<UserInfoBean> getUserInfo(String userId, String toUserId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(userId, toUserId);
    }
}
