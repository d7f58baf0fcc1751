package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.ConversationContract;

import io.reactivex.Flowable;

/**
 * Conversation Model
 */
public class ConversationModel extends BaseModel implements ConversationContract.Model {
    /**
     * This reuses the same getUserInfo endpoint as the member screens, passing the target as the
     * second argument.
     */
    @Override
    public Flowable<UserInfoBean> getTargetUserInfo(String token, String targetId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUserInfo(token, targetId);
    }
}
