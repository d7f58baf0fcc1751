/*
 * Carries counts of a demander's service cooperations, split into total, awaiting payment,
 * awaiting completion, finished and cancelled. The five counts are independent ints; nothing here
 * checks that the four status counts add up to the total, and each is 0 when it was not filled.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 服务合作统计（需求方）
 */
public class ServiceDemanderStatisticsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCooperationCopyright;//全部
        private int unpayCooperationCopyright;//待付款
        private int unFinishCooperationCopyright;//待完成
        private int finishCooperationCopyright;//已完成
        private int cancelCooperationCopyright;//已取消

        public int getTotalCooperationCopyright() {
            return totalCooperationCopyright;
        }

        public int getUnpayCooperationCopyright() {
            return unpayCooperationCopyright;
        }

        public int getUnFinishCooperationCopyright() {
            return unFinishCooperationCopyright;
        }

        public int getFinishCooperationCopyright() {
            return finishCooperationCopyright;
        }

        public int getCancelCooperationCopyright() {
            return cancelCooperationCopyright;
        }
    }
}
