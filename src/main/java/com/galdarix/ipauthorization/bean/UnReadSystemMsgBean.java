/*
 * Holds an unread count alongside a list of system messages, each with its text and millisecond
 * timestamp. The count is a separate int, so nothing here makes it equal to the list's size.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 未读系统消息
 */
public class UnReadSystemMsgBean extends BaseBean {

    private int count;//未读数
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msgText;
        private long createTime;//毫秒

        public String getMsgText() {
            return msgText;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
