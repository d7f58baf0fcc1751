/*
 * Response for a paged dispute list. Each entry ties a dispute to a contract (cooperationId) and
 * an IP, names both parties and the reason, and nests its state as an object whose only field is a
 * display name.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 纠纷列表
 */
public class DisputeBean extends BaseBean {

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
        /**
         * Only the value 1 (the authorising side) has a meaning given here.
         */
        private int type;//发起方，1为授权方
        private String cooperationId;//合同编号
        private String ipId;//IP识别号
        private String ipName;//IP名称
        private String ipAuthorName;//授权方
        private String ipRequireName;//使用方
        private String assistMark;//争议事由
        private long createTime;//发起时间（毫秒）
        /**
         * A nested object rather than a string, so it may be null before getName is read.
         */
        private AssistStateVOBean assistStateVO;//争议状态

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getCooperationId() {
            return cooperationId;
        }

        public String getIpId() {
            return ipId;
        }

        public String getIpName() {
            return ipName;
        }

        public String getIpAuthorName() {
            return ipAuthorName;
        }

        public String getIpRequireName() {
            return ipRequireName;
        }

        public String getAssistMark() {
            return assistMark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public AssistStateVOBean getAssistStateVO() {
            return assistStateVO;
        }

        public static class AssistStateVOBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
