package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.FeedbackContract;

import io.reactivex.Flowable;

/**
 * 反馈
 */
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    /**
     * MessageEnumType and tel are forwarded untouched. Any validation happens before this
     * call or on the server.
     */
    @Override
    public Flowable<BaseBean> doFeedback(String token, int messageEnumType, String tel, String content) {
        return mRetrofitManager.getRetrofitService(CommonService.class).doFeedback(token, messageEnumType, tel, content);
    }
}
