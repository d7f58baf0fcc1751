/*
 * Response shape for paged article lists: the common status from BaseBean plus page info and a
 * list of entries. No setter or constructor writes these fields, so they hold only what the
 * response mapping fills in, and a missing page or list stays null.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 文章列表（成功案例、平台公告、行业动态）
 */
public class ArticleBean extends BaseBean {

    /**
     * Null when the response carries no page object, so check it before calling getTotalPage.
     */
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

    /**
     * One article, with intro for the list blurb and text for sharing.
     */
    public static class DataBean {

        private String id;
        private String title;//标题
        private String intro;//简介
        private String text;//摘要，分享时用
        private String headImg;//封面图
        private long createTime;//发布时间（毫秒）

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getText() {
            return text;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
