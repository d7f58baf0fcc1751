/*
 * Returns the profile of a chat partner: an id, a display name and a head image reference, each
 * read-only and null when not filled.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 融云聊天对象的用户信息
 */
public class RongUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String ipAuthorName;
        private String headImg;

        public String getId() {
            return id;
        }

        public String getIpAuthorName() {
            return ipAuthorName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
