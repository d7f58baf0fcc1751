package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;

import io.reactivex.Flowable;

/**
 * 消息契约类
 *
 */
public interface MsgContract {
    /**
     * Every call needs the token.
     */
    interface Model extends IModel {
        /**
         * 获取消息列表
         *
         * @param token    签名
         * @param pageNum  当前页
         * @param pageSize 分页大小
         * @param messageType 查询类别
         * @return
         */
        Flowable<MsgBean> getMsgList(String token, int pageNum, int pageSize, int messageType);

        /**
         * 获取消息详情
         *
         * @param messageId 消息id
         * @return
         */
        Flowable<MsgDetailBean> getMsgDetail(String token, String messageId);

        /**
         * 发送消息
         *
         * @param receiverId           消息接收人id
         * @param receiverCompanyName  消息接收单位名称
         * @param messageContent     消息内容
         * @param messageTitle       消息标题
         * @return
         */
        Flowable<BaseBean> sendMsg(String token, String receiverId, String receiverCompanyName, String messageContent, String messageTitle);

        /**
         * 变更消息状态
         *
         * @param messageId   消息id
         * @param messageSate 消息类型
         * @return
         */
        Flowable<BaseBean> updateMsgState(String token, String messageId, String messageSate);
    }

    /**
     * The Presenter's parameter is named messageTypeSend but fills the Model's messageType.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取消息列表
         *
         * @param pageNum  当前页
         * @param pageSize 分页大小
         */
        void getMsgList(int pageNum, int pageSize, int messageTypeSend);

        /**
         * 获取消息详情
         *
         * @param messageId 消息id
         */
        void getMsgDetail(String messageId);

        /**
         * 发送消息
         *
         * @param msgReceiverIds   消息接收人id
         * @param receiveCompany   消息接收单位名称
         * @param messageTextarea 消息内容
         * @param messageTitle    消息标题
         */
        void sendMsg(String msgReceiverIds, String receiveCompany, String messageTitle, String messageTextarea);

        /**
         * 变更消息状态
         *
         * @param messageId   消息id
         * @param messageSate 消息类型
         */
        void updateMsgState(String messageId, String messageSate);
    }

    /**
     * updateDetail receives the data part only; closeSelf follows a message that was sent.
     */
    interface View extends IView {
        /**
         * 更新列表数据
         *
         * @param data
         */
        void updateList(MsgBean data);

        /**
         * 更新详情数据
         *
         * @param data
         */
        void updateDetail(MsgDetailBean.DataBean data);

        /**
         * 更新消息状态成功
         */
        void updateMsgStateSuccess();

        /**
         * 完成刷新
         */
        void finishRefresh();

        /**
         * 关闭自身
         */
        void closeSelf();
    }
}
