/*
 * Holds a list of key and value pairs for static reference data; both parts are strings, so
 * numeric codes stay as text and compare as strings.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 静态数据（权利类型、作品分类）
 */
public class RightTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String key;//编号
        private String value;//名称

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
