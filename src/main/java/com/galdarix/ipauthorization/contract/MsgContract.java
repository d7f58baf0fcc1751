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
         * @param flag     查询类别
         * @param pageNum  当前页
         * @param pageSize 分页大小
         * @return
         */
        Flowable<MsgBean> getMsgList(String token, int flag, int pageNum, int pageSize);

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
         * @param messageId  父级消息id
         * @param senderId   发送者id
         * @param receiverId 接收者id
         * @param msgText    回复内容
         * @return
         */
        Flowable<BaseBean> sendMsg(String token, String messageId, String senderId, String receiverId, String msgText);

        /**
         * 变更消息状态
         *
         * @param messageId 消息id
         * @param isRead    是否已读
         * @return
         */
        Flowable<BaseBean> updateMsgState(String token, String messageId, String isRead);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取消息列表
         *
         * @param flag     查询类别
         * @param pageNum  当前页
         * @param pageSize 分页大小
         */
        void getMsgList(int flag, int pageNum, int pageSize);

        /**
         * 获取消息详情
         *
         * @param messageId 消息id
         */
        void getMsgDetail(String messageId);

        /**
         * 发送消息
         *
         * @param messageId  父级消息id
         * @param senderId   发送者id
         * @param receiverId 接收者id
         * @param msgText    回复内容
         */
        void sendMsg(String messageId, String senderId, String receiverId, String msgText);

        /**
         * 变更消息状态
         *
         * @param messageId 消息id
         * @param isRead    是否已读
         */
        void updateMsgState(String messageId, String isRead);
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
