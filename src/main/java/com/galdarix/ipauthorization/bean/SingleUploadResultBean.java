/*
 * Holds the file server's reply to a single-file upload: raw result code and message strings, and
 * a nested file info exposing one url. Reaching the url means walking through data and then
 * fileInfo, and either level is null when it was not filled.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 单文件上传结果（文件服务器）
 */
public class SingleUploadResultBean extends BaseBean {

    private String result_code;//成功为success
    private String result_msg;
    private DataBean data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private FileInfoBean fileInfo;

        public FileInfoBean getFileInfo() {
            return fileInfo;
        }

        public static class FileInfoBean {

            private String url;//文件地址

            public String getUrl() {
                return url;
            }
        }
    }
}
