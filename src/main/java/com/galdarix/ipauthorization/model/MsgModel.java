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
     * Type picks which message category is listed, paged by page and pageSize.
     */
    @Override
    public Flowable<MsgBean> getMsgList(String userId, int page, int pageSize, int type) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getMsgList(userId, page, pageSize, type);
    }

    @Override
    public Flowable<MsgDetailBean> getMsgDetail(String userId, String id) {
        // Opening the detail does not mark the message read. Call updateMsgState for that.
        return mRetrofitManager.getRetrofitService(CommonService.class).getMsgDetail(userId, id);
    }

    @Override
    public Flowable<BaseBean> sendMsg(String userId, String content, String fileName, String fileUrl, String toUserId) {
        // FileName and fileUrl travel together for attachments. The content is sent to toUserId.
        return mRetrofitManager.getRetrofitService(CommonService.class).sendMsg(userId, content, fileName, fileUrl, toUserId);
    }

    @Override
    public Flowable<BaseBean> updateMsgState(String userId, String msgId, String isRead) {
        // IsRead is a string, not a boolean, so callers must pass the value the server expects.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateMsgState(userId, msgId, isRead);
    }
}
