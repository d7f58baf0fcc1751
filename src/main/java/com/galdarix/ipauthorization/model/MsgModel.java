/*
 * Handles the message screens: listing messages by category page by page, opening one message,
 * replying to it and updating its read state, each with the user's token. Each method gets
 * CommonService from the inherited retrofit manager and returns its Flowable unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.contract.MsgContract;

import io.reactivex.Flowable;

/**
 * 消息列表
 */
public class MsgModel extends BaseModel implements MsgContract.Model {

    /**
     * Flag picks which message category is listed, paged by page and pageSize.
     */
    @Override
    public Flowable<MsgBean> getMsgList(String token, int flag, int page, int pageSize) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMsgList(token, flag, page, pageSize);
    }

    @Override
    public Flowable<MsgDetailBean> getMsgDetail(String token, String id) {
        // Fetching a detail does not change read state here, because updateMsgState is a separate
        // call.
        return mRetrofitManager.getRetrofitService(CommonService.class).getMsgDetail(token, id);
    }

    @Override
    public Flowable<BaseBean> sendMsg(String token, String id, String senderId, String receiverId, String msgText) {
        // The reply to message id goes from senderId to receiverId.
        return mRetrofitManager.getRetrofitService(CommonService.class).sendMsg(token, id, senderId, receiverId, msgText);
    }

    @Override
    public Flowable<BaseBean> updateMsgState(String token, String msgId, String isRead) {
        // IsRead is a String, not a boolean, so the caller passes the exact value the service
        // expects.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateMsgState(token, msgId, isRead);
    }
}
