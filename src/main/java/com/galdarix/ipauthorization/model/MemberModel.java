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
     * The token is the viewer's, and userId is the member whose page is shown.
     */
    @Override
    public Flowable<UserInfoBean> getUserInfo(String token, String userId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, userId);
    }
}
