/*
 * Holds the file server's reply to a multi-file upload: a raw result code and message string, and
 * a DataBean whose list holds one entry per uploaded file, each exposing only its url. Nothing
 * here checks the code; it is returned as received.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 多文件上传结果（文件服务器）
 */
public class MultiUploadResultBean extends BaseBean {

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

        private List<FileInfoListBean> fileInfoList;//与上传顺序相同

        public List<FileInfoListBean> getFileInfoList() {
            return fileInfoList;
        }

        public static class FileInfoListBean {

            private String url;//文件地址

            public String getUrl() {
                return url;
            }
        }
    }
}
