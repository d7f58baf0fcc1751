/*
 * Response holding banner entries, each with a title, an image address and the link opened on tap;
 * data stays null when the response has none.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 轮播图列表
 */
public class BannerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;//标题
        private String headImg;//图片地址
        private String url;//点击打开的链接

        public String getTitle() {
            return title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUrl() {
            return url;
        }
    }
}
