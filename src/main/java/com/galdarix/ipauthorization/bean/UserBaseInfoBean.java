/*
 * Exposes only the current user's id, nested in DataBean; the wider profile lives in UserInfoBean.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 当前用户的基本信息
 */
public class UserBaseInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
