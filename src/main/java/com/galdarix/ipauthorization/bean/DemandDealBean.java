/*
 * Holds a paged result as plain mutable fields with no logic of its own: a href string, an untyped
 * id, a count, a PageBean of paging figures and a list of DataBean rows, each of which may carry
 * one CooperationInverseStateVOBean. Every getter returns exactly what its setter last stored,
 * with no copying, conversion or validation. No member reads or updates another, so setters may be
 * called in any order and any subset. Fields that are never set read back as null, 0 or 0L
 * according to their type.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 需求已经处理的pojo类
 */

public class DemandDealBean extends BaseBean {

    /**
     * Stored verbatim; nothing in this class builds, parses or checks it, so any string or null is
     * kept.
     */
    private String href;
    /**
     * Null until setPage is called; callers reading paging figures must check for null first.
     */
    private PageBean page;
    /**
     * Declared as Object, so any value type is accepted and callers must cast or inspect what they
     * get back; DataBean rows instead use a String id.
     */
    private Object id;
    /**
     * Independent of data: nothing here keeps count equal to data.size(), so the two can disagree,
     * for example count 12 with a list of 10 rows.
     */
    private int count;
    /**
     * Null until set, which is different from an empty list; code iterating the rows should handle
     * both cases.
     */
    private List<DataBean> data;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the same list reference that was stored, so changes made through it by any caller
     * are seen by every other holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list still show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer DemandDealBean instance; its five
     * ints are independent and default to 0.
     */
    public static class PageBean {

        private int totalRecord;
        /**
         * Not derived from totalRecord and pageSize: for example totalRecord 45 and pageSize 10
         * leave totalPage at whatever was set, or 0, since no division happens here.
         */
        private int totalPage;
        private int pageSize;
        private int pageNo;
        /**
         * Stored like the other paging ints with no range check, so negative or out-of-range
         * values are kept as given.
         */
        private int cursor;

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }
    }

    /**
     * One row of the data list; a static nested class that mixes typed fields with many Object
     * fields, all plain storage.
     */
    public static class DataBean {

        /**
         * A String, unlike the outer class's Object id; the two are separate fields and nothing
         * links them.
         */
        private String id;
        private String ipIdInverse;
        private String userId;
        private String ipUserId;
        private String createBy;
        /**
         * A primitive long, so an unset time reads as 0 rather than null; callers cannot tell
         * "unset" from a stored 0.
         */
        private long createTime;
        /**
         * Held as a raw int with no mapping to names in this class; an unset row reads as 0.
         */
        private int cooperationApplyState;
        /**
         * These Object-typed fields accept any value or null and give no hint of the expected
         * type, so readers must check with instanceof before casting.
         */
        private Object securityFileReceive;
        private Object securityStateReceive;
        private Object securityVerifytimeReceive;
        private Object securityFileSend;
        private Object securityStateAdmin;
        private Object securityVerifytimeAdmin;
        private Object contractFileReceive;
        private Object contractStateReceive;
        /**
         * Name kept as spelled; its getter and setter follow that exact spelling, so renaming one
         * without the others breaks JavaBeans-style property matching.
         */
        private Object contractVeritytimeReceive;
        private Object contractFileSend;
        private Object contractStateAdmin;
        private Object contractVerifytimeAdmin;
        private String updateBy;
        private long updateTime;
        /**
         * The int state here and the cooperationInverseStateVO object below are stored separately;
         * setting one does not update the other.
         */
        private int cooperationInverseState;
        private Object cooperationStateEditby;
        private Object cooperationStateEdittime;
        /**
         * applyReason is a String while the other reason fields are Object, so they need different
         * handling when read.
         */
        private String applyReason;
        private Object cooperationApplyReason;
        private Object securityReasonReceive;
        private Object securityReasonAdmin;
        private Object contractReasonReceive;
        private Object contractReasonAdmin;
        private Object cooperationStateEditreason;
        /**
         * Plain strings; ipDemandBudget is text rather than a number, so callers that need
         * arithmetic must parse it and handle failure themselves.
         */
        private String ipDemandId;
        private String ipDemandtitle;
        private String userName;
        private String ipUserName;
        private String ipDemandType;
        private String ipDemandBudget;
        /**
         * Untyped, unlike cooperationInverseStateVO which has its own nested class; whatever
         * object is set is returned unchanged.
         */
        private Object ipDemandTypeVO;
        private CooperationInverseStateVOBean cooperationInverseStateVO;
        private Object cooperationInverseReason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIpIdInverse() {
            return ipIdInverse;
        }

        public void setIpIdInverse(String ipIdInverse) {
            this.ipIdInverse = ipIdInverse;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIpUserId() {
            return ipUserId;
        }

        public void setIpUserId(String ipUserId) {
            this.ipUserId = ipUserId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCooperationApplyState() {
            return cooperationApplyState;
        }

        public void setCooperationApplyState(int cooperationApplyState) {
            this.cooperationApplyState = cooperationApplyState;
        }

        public Object getSecurityFileReceive() {
            return securityFileReceive;
        }

        public void setSecurityFileReceive(Object securityFileReceive) {
            this.securityFileReceive = securityFileReceive;
        }

        public Object getSecurityStateReceive() {
            return securityStateReceive;
        }

        public void setSecurityStateReceive(Object securityStateReceive) {
            this.securityStateReceive = securityStateReceive;
        }

        public Object getSecurityVerifytimeReceive() {
            return securityVerifytimeReceive;
        }

        public void setSecurityVerifytimeReceive(Object securityVerifytimeReceive) {
            this.securityVerifytimeReceive = securityVerifytimeReceive;
        }

        public Object getSecurityFileSend() {
            return securityFileSend;
        }

        public void setSecurityFileSend(Object securityFileSend) {
            this.securityFileSend = securityFileSend;
        }

        public Object getSecurityStateAdmin() {
            return securityStateAdmin;
        }

        public void setSecurityStateAdmin(Object securityStateAdmin) {
            this.securityStateAdmin = securityStateAdmin;
        }

        public Object getSecurityVerifytimeAdmin() {
            return securityVerifytimeAdmin;
        }

        public void setSecurityVerifytimeAdmin(Object securityVerifytimeAdmin) {
            this.securityVerifytimeAdmin = securityVerifytimeAdmin;
        }

        public Object getContractFileReceive() {
            return contractFileReceive;
        }

        public void setContractFileReceive(Object contractFileReceive) {
            this.contractFileReceive = contractFileReceive;
        }

        public Object getContractStateReceive() {
            return contractStateReceive;
        }

        public void setContractStateReceive(Object contractStateReceive) {
            this.contractStateReceive = contractStateReceive;
        }

        public Object getContractVeritytimeReceive() {
            return contractVeritytimeReceive;
        }

        public void setContractVeritytimeReceive(Object contractVeritytimeReceive) {
            this.contractVeritytimeReceive = contractVeritytimeReceive;
        }

        public Object getContractFileSend() {
            return contractFileSend;
        }

        public void setContractFileSend(Object contractFileSend) {
            this.contractFileSend = contractFileSend;
        }

        public Object getContractStateAdmin() {
            return contractStateAdmin;
        }

        public void setContractStateAdmin(Object contractStateAdmin) {
            this.contractStateAdmin = contractStateAdmin;
        }

        public Object getContractVerifytimeAdmin() {
            return contractVerifytimeAdmin;
        }

        public void setContractVerifytimeAdmin(Object contractVerifytimeAdmin) {
            this.contractVerifytimeAdmin = contractVerifytimeAdmin;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getCooperationInverseState() {
            return cooperationInverseState;
        }

        public void setCooperationInverseState(int cooperationInverseState) {
            this.cooperationInverseState = cooperationInverseState;
        }

        public Object getCooperationStateEditby() {
            return cooperationStateEditby;
        }

        public void setCooperationStateEditby(Object cooperationStateEditby) {
            this.cooperationStateEditby = cooperationStateEditby;
        }

        public Object getCooperationStateEdittime() {
            return cooperationStateEdittime;
        }

        public void setCooperationStateEdittime(Object cooperationStateEdittime) {
            this.cooperationStateEdittime = cooperationStateEdittime;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public Object getCooperationApplyReason() {
            return cooperationApplyReason;
        }

        public void setCooperationApplyReason(Object cooperationApplyReason) {
            this.cooperationApplyReason = cooperationApplyReason;
        }

        public Object getSecurityReasonReceive() {
            return securityReasonReceive;
        }

        public void setSecurityReasonReceive(Object securityReasonReceive) {
            this.securityReasonReceive = securityReasonReceive;
        }

        public Object getSecurityReasonAdmin() {
            return securityReasonAdmin;
        }

        public void setSecurityReasonAdmin(Object securityReasonAdmin) {
            this.securityReasonAdmin = securityReasonAdmin;
        }

        public Object getContractReasonReceive() {
            return contractReasonReceive;
        }

        public void setContractReasonReceive(Object contractReasonReceive) {
            this.contractReasonReceive = contractReasonReceive;
        }

        public Object getContractReasonAdmin() {
            return contractReasonAdmin;
        }

        public void setContractReasonAdmin(Object contractReasonAdmin) {
            this.contractReasonAdmin = contractReasonAdmin;
        }

        public Object getCooperationStateEditreason() {
            return cooperationStateEditreason;
        }

        public void setCooperationStateEditreason(Object cooperationStateEditreason) {
            this.cooperationStateEditreason = cooperationStateEditreason;
        }

        public String getIpDemandId() {
            return ipDemandId;
        }

        public void setIpDemandId(String ipDemandId) {
            this.ipDemandId = ipDemandId;
        }

        public String getIpDemandtitle() {
            return ipDemandtitle;
        }

        public void setIpDemandtitle(String ipDemandtitle) {
            this.ipDemandtitle = ipDemandtitle;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIpUserName() {
            return ipUserName;
        }

        public void setIpUserName(String ipUserName) {
            this.ipUserName = ipUserName;
        }

        public String getIpDemandType() {
            return ipDemandType;
        }

        public void setIpDemandType(String ipDemandType) {
            this.ipDemandType = ipDemandType;
        }

        public String getIpDemandBudget() {
            return ipDemandBudget;
        }

        public void setIpDemandBudget(String ipDemandBudget) {
            this.ipDemandBudget = ipDemandBudget;
        }

        public Object getIpDemandTypeVO() {
            return ipDemandTypeVO;
        }

        public void setIpDemandTypeVO(Object ipDemandTypeVO) {
            this.ipDemandTypeVO = ipDemandTypeVO;
        }

        /**
         * Returns the stored nested object, so its name and value can be changed through the
         * returned reference; null if never set.
         */
        public CooperationInverseStateVOBean getCooperationInverseStateVO() {
            return cooperationInverseStateVO;
        }

        public void setCooperationInverseStateVO(CooperationInverseStateVOBean cooperationInverseStateVO) {
            this.cooperationInverseStateVO = cooperationInverseStateVO;
        }

        public Object getCooperationInverseReason() {
            return cooperationInverseReason;
        }

        public void setCooperationInverseReason(Object cooperationInverseReason) {
            this.cooperationInverseReason = cooperationInverseReason;
        }

        /**
         * A static nested pair of strings with no checks; both default to null and nothing ties
         * value to the int cooperationInverseState.
         */
        public static class CooperationInverseStateVOBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Kept as a String even where it may hold digits; no comparison to or conversion into
             * the row's int state happens here.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
