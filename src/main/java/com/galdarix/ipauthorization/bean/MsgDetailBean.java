/*
 * Wraps one message detail; its DataBean inherits every list field from MsgBean.DataBean,
 * including isRead and setIsRead, and adds the sender and receiver ids.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 消息详情
 */
public class MsgDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 列表中的字段，加上回复所需的双方id
     */
    public static class DataBean extends MsgBean.DataBean {

        private String sender;//发送者id，回复时为接收者
        private String receiver;//接收者id

        public String getSender() {
            return sender;
        }

        public String getReceiver() {
            return receiver;
        }
    }
}
