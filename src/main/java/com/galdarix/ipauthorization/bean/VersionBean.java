/*
 * Holds the latest-version reply: data gives the version code that VersionPresenter compares with
 * the installed app's code, and the name, package address and update notes passed on to the update
 * dialog.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 最新版本
 */
public class VersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int versionCode;//版本号
        private String versionName;//版本名称
        private String downloadUrl;//安装包地址
        private String description;//更新说明

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
