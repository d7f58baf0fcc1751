/*
 * Wraps one case's detail: id, title and content, where the content string carries HTML and so
 * needs an HTML-aware view to display as formatted text.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 服务商案例详情
 */
public class ServiceCaseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;//案例名称
        private String content;//案例内容（html）

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
