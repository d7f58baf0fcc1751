/*
 * Models one page of service cooperation orders. PageBean carries the total page count, and each
 * DataBean carries the applicant and provider names and types, the service name, price, thumbnail,
 * creation time and order state. The state arrives twice: as an int code and as a nested bean
 * holding its display name. ServiceOrderDetailBean.DataBean extends this DataBean, so any field
 * added here also appears on the detail.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 服务合作（订单）列表
 */
public class ServiceOrderBean extends BaseBean {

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
        private String userId;//申请方id
        private String userName;
        private int userType;//1个人，2企业
        private String copyrightUserName;//服务方名称
        private int copyrightUserType;//1个人，2企业
        private String copyrightName;//服务名称
        /**
         * Kept as a String rather than a number, so it is returned exactly as sent, with no
         * formatting or arithmetic here.
         */
        private String copyrightPrice;//服务报价
        private String thumbnail;
        private long createTime;//创建时间（毫秒）
        /**
         * The int form of the state; the matching display name is read separately through
         * getCooperationInverseStateEnum, which is null when that object was not filled.
         */
        private int cooperationInverseState;//订单状态，1到7
        private CooperationInverseStateEnumBean cooperationInverseStateEnum;//订单状态名称

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }

        public String getCopyrightUserName() {
            return copyrightUserName;
        }

        public int getCopyrightUserType() {
            return copyrightUserType;
        }

        public String getCopyrightName() {
            return copyrightName;
        }

        public String getCopyrightPrice() {
            return copyrightPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCooperationInverseState() {
            return cooperationInverseState;
        }

        public CooperationInverseStateEnumBean getCooperationInverseStateEnum() {
            return cooperationInverseStateEnum;
        }

        /**
         * Exposes only the state's name; the numeric code stays on the outer DataBean.
         */
        public static class CooperationInverseStateEnumBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
