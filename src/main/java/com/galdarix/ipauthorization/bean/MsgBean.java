/*
 * Models one page of the message list: a PageBean with the total page count, and a list of
 * DataBean messages. Each message carries sender and receiver display fields, the related item id
 * and a read flag, and the nested MessageEnumTypeBean holds the type code as a string. Only the
 * read flag has a setter, so it is the one value here that can change after the bean is filled.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MsgBean extends BaseBean {

    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 分页信息
     */
    public static class PageBean {

        private int totalPage;//总页数

        public int getTotalPage() {
            return totalPage;
        }
    }

    public static class DataBean {

        private String id;
        private MessageEnumTypeBean messageEnumType;//消息类型
        private String messageTypeName;//消息类型名称
        private String msgText;//内容，可含html
        private String particularsId;//关联的IP、需求、合作等的id
        private String ipUserId;//IP授权方（服务方）id
        private int senderType;//1为系统
        private String senderName;
        private String senderHeadImg;
        private int receiverType;
        private String receiverName;
        private String receiverHeadImg;
        private long createTime;//发送时间（毫秒）
        /**
         * Stored as an int rather than a boolean, and isRead() maps it, so any value other than 1,
         * including the default 0, counts as unread.
         */
        private int isRead;//1已读

        public String getId() {
            return id;
        }

        public MessageEnumTypeBean getMessageEnumType() {
            return messageEnumType;
        }

        public String getMessageTypeName() {
            return messageTypeName;
        }

        public String getMsgText() {
            return msgText;
        }

        public String getParticularsId() {
            return particularsId;
        }

        public String getIpUserId() {
            return ipUserId;
        }

        public int getSenderType() {
            return senderType;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderHeadImg() {
            return senderHeadImg;
        }

        public int getReceiverType() {
            return receiverType;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverHeadImg() {
            return receiverHeadImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Lets a caller mark a message read locally; passing 1 makes isRead() return true without
         * reloading the list.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public boolean isRead() {
            return isRead == 1;
        }

        public static class MessageEnumTypeBean {

            private String value;//类型编号

            public String getValue() {
                return value;
            }
        }
    }
}
