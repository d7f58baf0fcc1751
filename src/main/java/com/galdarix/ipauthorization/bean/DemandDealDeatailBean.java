/*
 * Holds the parsed detail of one demand deal as plain mutable fields with no logic of its own. The
 * outer object carries link and paging strings, an id and a count. Its DataBean groups a
 * cooperation record, the demand it refers to, intro text for two sides, uploaded files and
 * right-type name/value pairs. Every getter returns the stored reference itself and every setter
 * stores the given one, so lists are shared with whoever set or reads them. Reference fields start
 * as null and numeric fields as zero until set.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * Extends BaseBean, so whatever fields BaseBean declares are inherited alongside the ones declared
 * here.
 */
public class DemandDealDeatailBean extends BaseBean {

    /**
     * href and page are kept as raw strings; nothing here parses or checks them.
     */
    private String href;
    private String page;
    private String id;
    /**
     * Null until setData is called, so readers must check it before reaching into the nested
     * beans.
     */
    private DataBean data;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    private int count;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Groups everything about one deal; each of its six fields is set on its own and any of them
     * may be null independently of the others.
     */
    public static class DataBean {

        /**
         * Cooperation record for the deal; its fields mix types, as described on
         * CooperationInverseVOBean.
         */
        private CooperationInverseVOBean cooperationInverseVO;
        /**
         * The demand record itself; its coded values are ints, while the cooperation record
         * repeats demand type and budget as Strings.
         */
        private IpDemandBean ipDemand;
        /**
         * userIntro and ipUserIntro are separate free-text fields for the user side and the
         * ip-user side, stored exactly as given.
         */
        private String userIntro;
        private String ipUserIntro;
        /**
         * Both lists are null, not empty, until set; looping over either without a null check
         * throws NullPointerException.
         */
        private List<CooperationInverseDatumListBean> cooperationInverseDatumList;
        private List<DemandRightTypesBean> demandRightTypes;

        public CooperationInverseVOBean getCooperationInverseVO() {
            return cooperationInverseVO;
        }

        public void setCooperationInverseVO(CooperationInverseVOBean cooperationInverseVO) {
            this.cooperationInverseVO = cooperationInverseVO;
        }

        public IpDemandBean getIpDemand() {
            return ipDemand;
        }

        public void setIpDemand(IpDemandBean ipDemand) {
            this.ipDemand = ipDemand;
        }

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public String getIpUserIntro() {
            return ipUserIntro;
        }

        public void setIpUserIntro(String ipUserIntro) {
            this.ipUserIntro = ipUserIntro;
        }

        /**
         * Returns the same list object that was set, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<CooperationInverseDatumListBean> getCooperationInverseDatumList() {
            return cooperationInverseDatumList;
        }

        public void setCooperationInverseDatumList(List<CooperationInverseDatumListBean> cooperationInverseDatumList) {
            this.cooperationInverseDatumList = cooperationInverseDatumList;
        }

        /**
         * Same sharing rule as the file list: no copy is made, and the result is null when never
         * set.
         */
        public List<DemandRightTypesBean> getDemandRightTypes() {
            return demandRightTypes;

        }

        public void setDemandRightTypes(List<DemandRightTypesBean> demandRightTypes) {
            this.demandRightTypes = demandRightTypes;
        }

        /**
         * Flat record of one cooperation: who applied, the security and contract file exchange on
         * the receive and admin sides, the overall state with its reasons, and demand and user
         * names repeated as text. Field types are not uniform: some times are long (createTime,
         * updateTime, securityVerifytimeReceive, contractVerifytimeAdmin) and others String
         * (securityVerifytimeAdmin, contractVeritytimeReceive, cooperationStateEdittime). The
         * state fields likewise mix int and String, so each must be read with its own type.
         */
        public static class CooperationInverseVOBean {

            private String ipIdInverse;
            private String userId;
            private String ipUserId;
            private String createBy;
            /**
             * Like the other long times in this class, defaults to 0 when absent; this class does
             * not fix a unit for it.
             */
            private long createTime;
            /**
             * Int states default to 0, so an unset state reads the same as a state coded 0.
             */
            private int cooperationApplyState;
            private String securityFileReceive;
            private int securityStateReceive;
            private long securityVerifytimeReceive;
            private String securityFileSend;
            /**
             * A String, unlike securityStateReceive, so compare it with equals rather than ==, and
             * expect null when absent.
             */
            private String securityStateAdmin;
            private String securityVerifytimeAdmin;
            private String contractFileReceive;
            private String contractStateReceive;
            /**
             * The spelling Veritytime carries into the getter and setter names, so any mapping by
             * name has to use it exactly.
             */
            private String contractVeritytimeReceive;
            private String contractFileSend;
            /**
             * An int here while contractStateReceive is a String, so the two cannot be compared
             * directly.
             */
            private int contractStateAdmin;
            private long contractVerifytimeAdmin;
            private String updateBy;
            private long updateTime;
            private int cooperationInverseState;
            /**
             * The state edit time is a String, not a long like updateTime.
             */
            private String cooperationStateEdittime;
            private String applyReason;
            private String cooperationApplyReason;
            private String securityReasonReceive;
            private String securityReasonAdmin;
            private String contractReasonReceive;
            private String contractReasonAdmin;
            /**
             * ipDemandId, ipDemandtitle, ipDemandType and ipDemandBudget hold demand data as
             * Strings, separate from the IpDemandBean kept beside this record; nothing here keeps
             * the two in step.
             */
            private String ipDemandId;
            private String userName;
            /**
             * The lower-case t in ipDemandtitle carries into getIpDemandtitle and
             * setIpDemandtitle.
             */
            private String ipDemandtitle;
            private String ipUserName;
            private String ipDemandType;
            private String ipDemandBudget;
            /**
             * userAgent and ipAgent pair with userAgentName and ipAgentName, but each field is set
             * separately, so a name can be present without its matching value.
             */
            private String userAgent;
            private String ipAgent;
            private String userAgentName;
            private String ipAgentName;
            /**
             * Record id, distinct from ipIdInverse and ipDemandId; each is set independently.
             */
            private String id;
            private String cooperationStateEditby;
            private String cooperationStateEditreason;
            public String getCooperationStateEditreason() {
                return cooperationStateEditreason;
            }

            public void setCooperationStateEditreason(String cooperationStateEditreason) {
                this.cooperationStateEditreason = cooperationStateEditreason;
            }
            public String getUserAgentName() {
                return userAgentName;
            }

            public void setUserAgentName(String userAgentName) {
                this.userAgentName = userAgentName;
            }

            public String getUserAgent() {
                return userAgent;
            }

            public void setUserAgent(String userAgent) {
                this.userAgent = userAgent;
            }

            public String getIpAgentName() {
                return ipAgentName;
            }

            public void setIpAgentName(String ipAgentName) {
                this.ipAgentName = ipAgentName;
            }

            public String getIpAgent() {
                return ipAgent;
            }

            public void setIpAgent(String ipAgent) {
                this.ipAgent = ipAgent;
            }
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

            /**
             * Returns 0, not null, when never set.
             */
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

            public String getSecurityFileReceive() {
                return securityFileReceive;
            }

            public void setSecurityFileReceive(String securityFileReceive) {
                this.securityFileReceive = securityFileReceive;
            }

            public int getSecurityStateReceive() {
                return securityStateReceive;
            }

            public void setSecurityStateReceive(int securityStateReceive) {
                this.securityStateReceive = securityStateReceive;
            }

            /**
             * A long, whereas the admin-side security verify time is held as a String.
             */
            public long getSecurityVerifytimeReceive() {
                return securityVerifytimeReceive;
            }

            public void setSecurityVerifytimeReceive(long securityVerifytimeReceive) {
                this.securityVerifytimeReceive = securityVerifytimeReceive;
            }

            public String getSecurityFileSend() {
                return securityFileSend;
            }

            public void setSecurityFileSend(String securityFileSend) {
                this.securityFileSend = securityFileSend;
            }

            public String getSecurityStateAdmin() {
                return securityStateAdmin;
            }

            public void setSecurityStateAdmin(String securityStateAdmin) {
                this.securityStateAdmin = securityStateAdmin;
            }

            /**
             * A String, so an unset value is null and a set one is returned unparsed.
             */
            public String getSecurityVerifytimeAdmin() {
                return securityVerifytimeAdmin;
            }

            public void setSecurityVerifytimeAdmin(String securityVerifytimeAdmin) {
                this.securityVerifytimeAdmin = securityVerifytimeAdmin;
            }

            public String getContractFileReceive() {
                return contractFileReceive;
            }

            public void setContractFileReceive(String contractFileReceive) {
                this.contractFileReceive = contractFileReceive;
            }

            public String getContractStateReceive() {
                return contractStateReceive;
            }

            public void setContractStateReceive(String contractStateReceive) {
                this.contractStateReceive = contractStateReceive;
            }

            public String getContractVeritytimeReceive() {
                return contractVeritytimeReceive;
            }

            public void setContractVeritytimeReceive(String contractVeritytimeReceive) {
                this.contractVeritytimeReceive = contractVeritytimeReceive;
            }

            public String getContractFileSend() {
                return contractFileSend;
            }

            public void setContractFileSend(String contractFileSend) {
                this.contractFileSend = contractFileSend;
            }

            public int getContractStateAdmin() {
                return contractStateAdmin;
            }

            public void setContractStateAdmin(int contractStateAdmin) {
                this.contractStateAdmin = contractStateAdmin;
            }

            public long getContractVerifytimeAdmin() {
                return contractVerifytimeAdmin;
            }

            public void setContractVerifytimeAdmin(long contractVerifytimeAdmin) {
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

            /**
             * The overall cooperation state; cooperationApplyState is a separate int, and this
             * class does not link the two.
             */
            public int getCooperationInverseState() {
                return cooperationInverseState;
            }

            public void setCooperationInverseState(int cooperationInverseState) {
                this.cooperationInverseState = cooperationInverseState;
            }

            public String getCooperationStateEditby() {
                return cooperationStateEditby;
            }

            public void setCooperationStateEditby(String cooperationStateEditby) {
                this.cooperationStateEditby = cooperationStateEditby;
            }
            public String getCooperationStateEdittime() {
                return cooperationStateEdittime;
            }

            public void setCooperationStateEdittime(String cooperationStateEdittime) {
                this.cooperationStateEdittime = cooperationStateEdittime;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }

            public String getCooperationApplyReason() {
                return cooperationApplyReason;
            }

            public void setCooperationApplyReason(String cooperationApplyReason) {
                this.cooperationApplyReason = cooperationApplyReason;
            }

            public String getSecurityReasonReceive() {
                return securityReasonReceive;
            }

            public void setSecurityReasonReceive(String securityReasonReceive) {
                this.securityReasonReceive = securityReasonReceive;
            }

            public String getSecurityReasonAdmin() {
                return securityReasonAdmin;
            }

            public void setSecurityReasonAdmin(String securityReasonAdmin) {
                this.securityReasonAdmin = securityReasonAdmin;
            }

            public String getContractReasonReceive() {
                return contractReasonReceive;
            }

            public void setContractReasonReceive(String contractReasonReceive) {
                this.contractReasonReceive = contractReasonReceive;
            }

            public String getContractReasonAdmin() {
                return contractReasonAdmin;
            }

            public void setContractReasonAdmin(String contractReasonAdmin) {
                this.contractReasonAdmin = contractReasonAdmin;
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
        }

        /**
         * The demand as a record: coded attributes such as type, budget, qualification, publish
         * flag, scope, check state and state are ints. The time window is two longs and quantity
         * is a String. All int codes default to 0.
         */
        public static class IpDemandBean {

            private String id;
            private String title;
            private int type;
            /**
             * An int here, while CooperationInverseVOBean.ipDemandBudget is a String, so
             * converting between them is left to callers.
             */
            private int budget;
            private int qualification;
            /**
             * An int, not a boolean, so its accessor is getIsPublish rather than an is- getter.
             */
            private int isPublish;
            private int authorizationScope;
            /**
             * timeLimitBegin and timeLimitEnd are independent longs; no order between them is
             * enforced.
             */
            private long timeLimitBegin;
            private long timeLimitEnd;
            private String description;
            private long createTime;
            private String userId;
            private int checkState;
            private String reason;
            private int state;
            /**
             * A String, so any numeric use needs parsing by the caller.
             */
            private String quantity;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getBudget() {
                return budget;
            }

            public void setBudget(int budget) {
                this.budget = budget;
            }

            public int getQualification() {
                return qualification;
            }

            public void setQualification(int qualification) {
                this.qualification = qualification;
            }

            public int getIsPublish() {
                return isPublish;
            }

            public void setIsPublish(int isPublish) {
                this.isPublish = isPublish;
            }

            public int getAuthorizationScope() {
                return authorizationScope;
            }

            public void setAuthorizationScope(int authorizationScope) {
                this.authorizationScope = authorizationScope;
            }

            public long getTimeLimitBegin() {
                return timeLimitBegin;
            }

            public void setTimeLimitBegin(long timeLimitBegin) {
                this.timeLimitBegin = timeLimitBegin;
            }

            public long getTimeLimitEnd() {
                return timeLimitEnd;
            }

            public void setTimeLimitEnd(long timeLimitEnd) {
                this.timeLimitEnd = timeLimitEnd;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * One uploaded file tied to a cooperation through cooperationInverseId; file is a plain
         * String and nothing here resolves it.
         */
        public static class CooperationInverseDatumListBean {

            private String id;
            private String cooperationInverseId;
            private String file;
            private String createBy;
            /**
             * 0 when absent.
             */
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCooperationInverseId() {
                return cooperationInverseId;
            }

            public void setCooperationInverseId(String cooperationInverseId) {
                this.cooperationInverseId = cooperationInverseId;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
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
        }

        /**
         * A name/value pair of Strings for one right type; both may be null, and the List that
         * holds these does nothing to drop duplicates.
         */
        public static class DemandRightTypesBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
