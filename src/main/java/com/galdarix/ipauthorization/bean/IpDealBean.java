/*
 * Response for a paged list of IP cooperation contracts. Each entry's id is the contract number.
 * Each entry names the IP, the authorising side (ipUserId, ipUserName) and the using side (userId,
 * userName), so comparing either id with a known user id tells which side that user is on.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * IP合作列表
 */
public class IpDealBean extends BaseBean {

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

        private String id;//合同编号
        private String ipId;
        private String ipName;
        private String thumbnail;
        private String ipUserId;//IP授权方id
        private String ipUserName;//合作厂商
        private String userId;//使用方id
        private String userName;//使用方名称
        /**
         * Milliseconds; the authorised period runs from authoTimeUp to authoTimeDown.
         */
        private long authoTimeUp;//授权开始时间（毫秒）
        private long authoTimeDown;//授权结束时间（毫秒）

        public String getId() {
            return id;
        }

        public String getIpId() {
            return ipId;
        }

        public String getIpName() {
            return ipName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getIpUserId() {
            return ipUserId;
        }

        public String getIpUserName() {
            return ipUserName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public long getAuthoTimeUp() {
            return authoTimeUp;
        }

        public long getAuthoTimeDown() {
            return authoTimeDown;
        }
    }
}
