/*
 * Response for a paged IP list whose entries also drive a multi-type list adapter: DataBean
 * implements MultiItemEntity and reports layoutType as its item type. layoutType is not part of
 * the response and can only be changed through setLayoutType, the only setter, so it stays 0
 * unless set. Classification, scope, nature and state arrive as nested objects that carry display
 * names.
 */
package com.galdarix.ipauthorization.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * IP列表
 */
public class IpBean extends BaseBean {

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

    public static class DataBean implements MultiItemEntity {

        private String id;
        private String userId;//授权人id
        private String name;//IP名称
        private String summary;//简介
        private String thumbnail;//缩略图
        private String memberName;//授权人
        private String ipUserHeadImage;//授权人头像
        /**
         * A string, unlike DemandBean's float shareValue, so parse it before doing any arithmetic.
         */
        private String shareValue;//分成比例（%）
        /**
         * Text computed by the server; nothing here derives it from timeUp or timeDown.
         */
        private String curTimeDif;//后台返回的时间差文字
        /**
         * 0 marks unset, so test for 0 before formatting, or the value renders as the start of the
         * epoch.
         */
        private long timeUp;//有效开始时间（毫秒），0为未设
        private long timeDown;//有效结束时间（毫秒），0为未设
        private IpStateVOBean ipStateVO;//状态
        private ClassificationVOBean classificationVO;//分类
        private AuthorityScopeVOBean authorityScopeVO;//授权范围
        private NatureVOBean natureVO;//版权性质
        /**
         * int fields start at 0, so entries mapped from the response are IP rows until
         * setLayoutType changes them.
         */
        private int layoutType;//列表布局类型，0为IP，1为更多；不来自接口

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getIpUserHeadImage() {
            return ipUserHeadImage;
        }

        public String getShareValue() {
            return shareValue;
        }

        public String getCurTimeDif() {
            return curTimeDif;
        }

        public long getTimeUp() {
            return timeUp;
        }

        public long getTimeDown() {
            return timeDown;
        }

        public IpStateVOBean getIpStateVO() {
            return ipStateVO;
        }

        public ClassificationVOBean getClassificationVO() {
            return classificationVO;
        }

        public AuthorityScopeVOBean getAuthorityScopeVO() {
            return authorityScopeVO;
        }

        public NatureVOBean getNatureVO() {
            return natureVO;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        @Override
        public int getItemType() {
            // Returned unchanged, so only 0 and 1 have a layout meaning given for them.
            return layoutType;
        }

        /**
         * Carries both a display name and a value, while the other nested beans carry only a name.
         */
        public static class IpStateVOBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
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

        public static class NatureVOBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
