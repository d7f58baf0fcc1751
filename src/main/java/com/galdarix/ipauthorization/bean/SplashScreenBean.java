/*
 * Carries one splash advertisement: an id, an image reference and a link, each a read-only string
 * in DataBean; getData is null when the data field was never filled.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 闪屏广告
 */
public class SplashScreenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;//统计点击用
        private String headImg;//广告图片
        private String url;//点击打开的链接

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUrl() {
            return url;
        }
    }
}
