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
     * FeedbackType and peripheralNo are forwarded untouched. Any validation happens before this
     * call or on the server.
     */
    @Override
    public Flowable<BaseBean> doFeedback(String userId, int feedbackType, String feedbackCon, String peripheralNo) {
        return mRetrofitManager.getRetrofitService(CommonService.class).doFeedback(userId, feedbackType, feedbackCon, peripheralNo);
    }
}
