/*
 * Wraps one order's detail. Its DataBean extends ServiceOrderBean.DataBean, inheriting every list
 * field and getter, and adds the service id, the provider's user id and the remark given when
 * applying.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 服务合作（订单）详情
 */
public class ServiceOrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 列表中的字段，加上详情所示内容
     */
    public static class DataBean extends ServiceOrderBean.DataBean {

        private String copyrightId;//服务id
        private String copyrightUserId;//服务方id
        private String cooperationRemark;//申请时的备注

        public String getCopyrightId() {
            return copyrightId;
        }

        public String getCopyrightUserId() {
            return copyrightUserId;
        }

        public String getCooperationRemark() {
            return cooperationRemark;
        }
    }
}
