/*
 * Response for one IP's full details. Raw int codes (nature, classification, authorityScope) sit
 * beside nested VO objects holding their display names, and 0 in a code means unset. isSubmit
 * tells a stored draft (10) from a submitted IP (20). Price, right types and the authorising
 * user's profile arrive as nested objects.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * IP详情
 */
public class IpDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userId;//授权人id
        private String name;//IP名称
        /**
         * Only 10 and 20 are defined, so compare with these exact values rather than treating the
         * field as a boolean.
         */
        private int isSubmit;//10暂存，20提交
        private String summary;//简介
        private String intro;//详细介绍
        private String thumbnail;//缩略图
        /**
         * Addresses of the sample images; null when the response has none.
         */
        private List<String> samples;//样图地址
        private String aptitude;//资质图片
        private String certUrl;//存证图片
        private String obligee;//权利人
        /**
         * A string, as in IpBean: for example "30" stands for 30 %, so parse it before computing a
         * share.
         */
        private String shareValue;//分成比例（%）
        /**
         * 0 is the unset marker, not the epoch, so check for it before formatting a date.
         */
        private long timeUp;//有效开始时间（毫秒），0为未设
        private long timeDown;//有效结束时间（毫秒），0为未设
        /**
         * A code of 0 means unset; for a set code, natureVO carries the matching display name.
         */
        private int nature;//版权性质，0为未设
        private int classification;//作品分类，0为未设
        private int authorityScope;//授权范围，0为未设
        private NatureVOBean natureVO;
        private ClassificationVOBean classificationVO;
        private AuthorityScopeVOBean authorityScopeVO;
        private IpStateVOBean ipStateVO;//状态
        private PriceTypeBean priceType;//报价方式
        /**
         * A list, so one IP can carry several right types, each with a key, a name and an
         * explanation.
         */
        private List<RightTypeBean> rightType;//权利类型
        private UserVOBean userVO;//授权人

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public String getSummary() {
            return summary;
        }

        public String getIntro() {
            return intro;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<String> getSamples() {
            return samples;
        }

        public String getAptitude() {
            return aptitude;
        }

        public String getCertUrl() {
            return certUrl;
        }

        public String getObligee() {
            return obligee;
        }

        public String getShareValue() {
            return shareValue;
        }

        public long getTimeUp() {
            return timeUp;
        }

        public long getTimeDown() {
            return timeDown;
        }

        public int getNature() {
            return nature;
        }

        public int getClassification() {
            return classification;
        }

        public int getAuthorityScope() {
            return authorityScope;
        }

        public NatureVOBean getNatureVO() {
            return natureVO;
        }

        public ClassificationVOBean getClassificationVO() {
            return classificationVO;
        }

        public AuthorityScopeVOBean getAuthorityScopeVO() {
            return authorityScopeVO;
        }

        public IpStateVOBean getIpStateVO() {
            return ipStateVO;
        }

        public PriceTypeBean getPriceType() {
            return priceType;
        }

        public List<RightTypeBean> getRightType() {
            return rightType;
        }

        public UserVOBean getUserVO() {
            return userVO;
        }

        public static class NatureVOBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ClassificationVOBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class AuthorityScopeVOBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Unlike the state in IpBean, only value is mapped here, with no display name.
         */
        public static class IpStateVOBean {

            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * key is a String, so a fixed price is recognised by comparing with "1" rather than the
         * number 1, and intro then holds the price.
         */
        public static class PriceTypeBean {

            private String key;//1为固定价格
            private String intro;//价格

            public String getKey() {
                return key;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class RightTypeBean {

            private String key;
            private String value;//名称
            private String intro;//说明

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * Profile of the authorising user: name, avatar and introduction.
         */
        public static class UserVOBean {

            private String ipAuthorName;
            private String headImg;
            private String intro;

            public String getIpAuthorName() {
                return ipAuthorName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
