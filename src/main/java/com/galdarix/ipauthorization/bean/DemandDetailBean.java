/*
 * Response for one demand's details: its category, co-branding choice, qualification requirement
 * and authorisation scope, each as an int code paired with a display-name string, plus its right
 * types and sample images. Times are millisecond timestamps.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 需求详情
 */
public class DemandDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;//需求名称
        private int type;//分类
        private String classificationName;//分类名称
        /**
         * Only the sign decides the case: -1 is online negotiation, while 0 is a real budget of
         * zero and 5 is shown and sent back as 5.
         */
        private int budget;//预算（万元，整数，编辑页按整数回填和提交），小于0为在线商议
        private long timeLimitBegin;//开始时间（毫秒）
        private long timeLimitEnd;//结束时间（毫秒）
        private int isPublish;//是否联名
        private String isPublishName;
        private int qualification;//资质要求
        private String qualificationName;
        private int authorizationScope;//授权范围
        private String authorizationScopeName;
        /**
         * A list, because one demand can ask for several right types; it is null when the response
         * has none.
         */
        private List<DemandRightTypesBean> demandRightTypes;//权利类型
        private List<DemandIconsBean> demandIcons;//样图

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public int getBudget() {
            return budget;
        }

        public long getTimeLimitBegin() {
            return timeLimitBegin;
        }

        public long getTimeLimitEnd() {
            return timeLimitEnd;
        }

        public int getIsPublish() {
            return isPublish;
        }

        public String getIsPublishName() {
            return isPublishName;
        }

        public int getQualification() {
            return qualification;
        }

        public String getQualificationName() {
            return qualificationName;
        }

        public int getAuthorizationScope() {
            return authorizationScope;
        }

        public String getAuthorizationScopeName() {
            return authorizationScopeName;
        }

        public List<DemandRightTypesBean> getDemandRightTypes() {
            return demandRightTypes;
        }

        public List<DemandIconsBean> getDemandIcons() {
            return demandIcons;
        }

        public static class DemandRightTypesBean {

            /**
             * Numbering starts at 1, so if it is mapped to a zero-based array, type 1 is index 0.
             */
            private int rightType;//权利类型，从1开始

            public int getRightType() {
                return rightType;
            }
        }

        public static class DemandIconsBean {

            private String url;//图片地址

            public String getUrl() {
                return url;
            }
        }
    }
}
