/*
 * Holds one cooperation record: the outer class carries href, page, id and count around a single
 * DataBean. DataBean holds String ids, int codes, long time values and display names, plus one
 * CooperationProcessBean and three lists of small beans for right types, authorize categories and
 * Ip images. Every class here is a plain holder: getters return the stored value or list reference
 * as it is, setters overwrite it, and nothing validates, copies or derives values. Unlike
 * DashboardBean, none of these classes defines its own Parcel methods.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * Adds five fields and their accessors to its parent and no other behaviour.
 */
public class DealDetailBean extends BaseBean {

    /**
     * href and page are plain Strings carried alongside data and passed through untouched.
     */
    private String href;
    private String page;
    /**
     * The outer id is separate from data.id; nothing here keeps them equal.
     */
    private String id;
    /**
     * Null until set, so any chained call such as getData().getIpName() needs a null check first.
     */
    private DataBean data;
    /**
     * int, so 0 when never set.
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
     * Fields fall into ids and names (String), codes (int), times (long) and nested beans;
     * Strings, lists and nested objects are null when unset and numbers are 0.
     */
    public static class DataBean {

        /**
         * A single String kept apart from the ipImgs list; nothing here fills one from the other.
         */
        private String thumbnail;
        /**
         * createTime, authoTimeUp, authoTimeDown and registerTime are raw longs; this class
         * converts no unit or time zone.
         */
        private long createTime;
        private String createBy;
        /**
         * state, type and operateType are bare int codes with no constants or checks here, so any
         * int is accepted.
         */
        private int state;
        /**
         * id, ipId, userId and ipUserId are String references to other records; none is validated
         * or cross-checked.
         */
        private String id;
        private String ipId;
        private String userId;
        private String ipUserId;
        private int type;
        private String describes;
        private String inputOutput;
        private long authoTimeUp;
        private long authoTimeDown;
        private long registerTime;
        /**
         * One nested object, null when no process data has been set.
         */
        private CooperationProcessBean cooperationProcess;
        /**
         * The three lists may be null or empty; their getters hand back the same list object, so
         * changes made through it show up in this bean.
         */
        private List<CooperationRightTypeListBean> cooperationRightTypeList;
        private List<CooperationAuthorizeCategoriesBean> cooperationAuthorizeCategories;
        private String ipName;
        private String ipUserName;//ip使用者名称
        private String userName;//供应商名字
        private String userIntro;//供应商认证状态
        private String ipAgent;//ip代理商
        /**
         * Agent id and display name are separate fields, and setting one never updates the other.
         */
        private String ipAgentName;
        /**
         * Pairs with userAgentName the same way ipAgent pairs with ipAgentName.
         */
        private String userAgent;//用户代理商
        private String userAgentName;
        private int operateType;
        /**
         * Each image entry carries its own ipId, which nothing here checks against this bean's
         * ipId.
         */
        private List<IpImgsBean> ipImgs;

        /**
         * Accessors are not in field order; this has no effect, since nothing in this class
         * serializes by position.
         */
        public String getIpAgent() {
            return ipAgent;
        }

        public void setIpAgent(String ipAgent) {
            this.ipAgent = ipAgent;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }

        public String getUserAgentName() {
            return userAgentName;
        }

        public void setUserAgentName(String userAgentName) {
            this.userAgentName = userAgentName;
        }

        public String getIpAgentName() {
            return ipAgentName;
        }

        public void setIpAgentName(String ipAgentName) {
            this.ipAgentName = ipAgentName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIpId() {
            return ipId;
        }

        public void setIpId(String ipId) {
            this.ipId = ipId;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getInputOutput() {
            return inputOutput;
        }

        public void setInputOutput(String inputOutput) {
            this.inputOutput = inputOutput;
        }

        /**
         * Both autho bounds are kept as given; nothing checks that authoTimeUp and authoTimeDown
         * are in order.
         */
        public long getAuthoTimeUp() {
            return authoTimeUp;
        }

        public void setAuthoTimeUp(long authoTimeUp) {
            this.authoTimeUp = authoTimeUp;
        }

        public long getAuthoTimeDown() {
            return authoTimeDown;
        }

        public void setAuthoTimeDown(long authoTimeDown) {
            this.authoTimeDown = authoTimeDown;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getIpUserName() {
            return ipUserName;
        }

        public void setIpUserName(String ipUserName) {
            this.ipUserName = ipUserName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public String getIpName() {
            return ipName;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        /**
         * Returns the live nested object, so edits made through it change this bean.
         */
        public CooperationProcessBean getCooperationProcess() {
            return cooperationProcess;
        }

        public void setCooperationProcess(CooperationProcessBean cooperationProcess) {
            this.cooperationProcess = cooperationProcess;
        }

        /**
         * May return null; iterate only after a null check.
         */
        public List<CooperationRightTypeListBean> getCooperationRightTypeList() {
            return cooperationRightTypeList;
        }

        public void setCooperationRightTypeList(List<CooperationRightTypeListBean> cooperationRightTypeList) {
            this.cooperationRightTypeList = cooperationRightTypeList;
        }

        /**
         * Same rules as the right type list: possibly null and returned without a copy.
         */
        public List<CooperationAuthorizeCategoriesBean> getCooperationAuthorizeCategories() {
            return cooperationAuthorizeCategories;
        }

        public void setCooperationAuthorizeCategories(List<CooperationAuthorizeCategoriesBean> cooperationAuthorizeCategories) {
            this.cooperationAuthorizeCategories = cooperationAuthorizeCategories;
        }

        /**
         * Returns the stored image list itself, in whatever order the setter received it.
         */
        public List<IpImgsBean> getIpImgs() {
            return ipImgs;
        }

        public void setIpImgs(List<IpImgsBean> ipImgs) {
            this.ipImgs = ipImgs;
        }

        /**
         * Per-step record: most steps pair a String value with a String state, but applyState and
         * secretAgreementState are ints, so those are compared with == and the other states with
         * equals.
         */
        public static class CooperationProcessBean {

            /**
             * This record's own id, set separately from cooperationId.
             */
            private String id;
            private String cooperationId;
            /**
             * int code, 0 when unset, unlike the String states below, which are null when unset.
             */
            private int applyState;
            private String secretAgreement;
            private int secretAgreementState;
            /**
             * No parsing happens: compactType and every String state stay text even when they hold
             * digits, so "1" never equals the int 1.
             */
            private String compactType;
            private String compact;
            private String compactState;
            private String gallery;
            private String galleryState;
            /**
             * payState has no paired value field, unlike the other String states.
             */
            private String payState;
            private String design;
            private String designState;
            private String sample;
            private String sampleState;
            private String sampleBefore;
            private String sampleBeforeState;
            private String inspection;
            private String inspectionState;
            private String traceability;
            private String traceabilityState;
            private String certificate;
            private String certificateState;
            private String createBy;
            /**
             * Raw long with no conversion, like DataBean.createTime.
             */
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCooperationId() {
                return cooperationId;
            }

            public void setCooperationId(String cooperationId) {
                this.cooperationId = cooperationId;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public String getSecretAgreement() {
                return secretAgreement;
            }

            public void setSecretAgreement(String secretAgreement) {
                this.secretAgreement = secretAgreement;
            }

            public int getSecretAgreementState() {
                return secretAgreementState;
            }

            public void setSecretAgreementState(int secretAgreementState) {
                this.secretAgreementState = secretAgreementState;
            }

            public String getCompactType() {
                return compactType;
            }

            public void setCompactType(String compactType) {
                this.compactType = compactType;
            }

            public String getCompact() {
                return compact;
            }

            public void setCompact(String compact) {
                this.compact = compact;
            }

            public String getCompactState() {
                return compactState;
            }

            public void setCompactState(String compactState) {
                this.compactState = compactState;
            }

            public String getGallery() {
                return gallery;
            }

            public void setGallery(String gallery) {
                this.gallery = gallery;
            }

            public String getGalleryState() {
                return galleryState;
            }

            public void setGalleryState(String galleryState) {
                this.galleryState = galleryState;
            }

            public String getPayState() {
                return payState;
            }

            public void setPayState(String payState) {
                this.payState = payState;
            }

            public String getDesign() {
                return design;
            }

            public void setDesign(String design) {
                this.design = design;
            }

            public String getDesignState() {
                return designState;
            }

            public void setDesignState(String designState) {
                this.designState = designState;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getSampleState() {
                return sampleState;
            }

            public void setSampleState(String sampleState) {
                this.sampleState = sampleState;
            }

            public String getSampleBefore() {
                return sampleBefore;
            }

            public void setSampleBefore(String sampleBefore) {
                this.sampleBefore = sampleBefore;
            }

            public String getSampleBeforeState() {
                return sampleBeforeState;
            }

            public void setSampleBeforeState(String sampleBeforeState) {
                this.sampleBeforeState = sampleBeforeState;
            }

            public String getInspection() {
                return inspection;
            }

            public void setInspection(String inspection) {
                this.inspection = inspection;
            }

            public String getInspectionState() {
                return inspectionState;
            }

            public void setInspectionState(String inspectionState) {
                this.inspectionState = inspectionState;
            }

            public String getTraceability() {
                return traceability;
            }

            public void setTraceability(String traceability) {
                this.traceability = traceability;
            }

            public String getTraceabilityState() {
                return traceabilityState;
            }

            public void setTraceabilityState(String traceabilityState) {
                this.traceabilityState = traceabilityState;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            public String getCertificateState() {
                return certificateState;
            }

            public void setCertificateState(String certificateState) {
                this.certificateState = certificateState;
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
         * Links a right type to a cooperation through cooperationId; nothing here checks it
         * against the parent's id.
         */
        public static class CooperationRightTypeListBean {
            /**
             * id : string
             * cooperationId : string
             * rightType : 0
             * intro : string
             * name : string
             */

            private String id;
            private String cooperationId;
            /**
             * int code, 0 if unset; no mapping to name is done here, so name and rightType can
             * disagree.
             */
            private int rightType;
            private String intro;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCooperationId() {
                return cooperationId;
            }

            public void setCooperationId(String cooperationId) {
                this.cooperationId = cooperationId;
            }

            public int getRightType() {
                return rightType;
            }

            public void setRightType(int rightType) {
                this.rightType = rightType;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same shape as CooperationRightTypeListBean, with categoryType in place of rightType;
         * being separate classes, one cannot stand in for the other.
         */
        public static class CooperationAuthorizeCategoriesBean {
            /**
             * id : string
             * cooperationId : string
             * categoryType : 0
             * intro : string
             * name : string
             */

            private String id;
            private String cooperationId;
            /**
             * int code, 0 if unset, stored as given.
             */
            private int categoryType;
            private String intro;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCooperationId() {
                return cooperationId;
            }

            public void setCooperationId(String cooperationId) {
                this.cooperationId = cooperationId;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One image entry; img is a plain String with no format check.
         */
        public static class IpImgsBean {
            /**
             * id : string
             * ipId : string
             * img : string
             */

            private String id;
            private String ipId;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIpId() {
                return ipId;
            }

            public void setIpId(String ipId) {
                this.ipId = ipId;
            }

            /**
             * Returns the stored String unchanged, or null when the entry has no image.
             */
            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
