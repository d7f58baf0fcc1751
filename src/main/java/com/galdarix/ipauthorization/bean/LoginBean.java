/*
 * Exposes the access token from a login or registration response through a nested DataBean;
 * getData returns null until the data field is filled.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 登录、注册结果
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;//之后请求的Authorization

        public String getAccess_token() {
            return access_token;
        }
    }
}
