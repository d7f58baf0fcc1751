/*
 * Response with the home page's unpaged news items; type tells announcements from industry news,
 * so one list can mix both.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 首页资讯
 */
public class InfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int type;//2平台公告，3行业动态
        private String title;//标题
        private String text;//摘要，分享时用

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
