/*
 * Models one page of a provider's case list: PageBean gives the total page count, and each case
 * gives an id, a title and a thumbnail, all read-only.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 服务商案例列表
 */
public class ProviderCaseListBean extends BaseBean {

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
        private String title;//案例名称
        /**
         * Kept as a plain string; no format or presence is checked here, so it is null when not
         * filled.
         */
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
