/*
 * Carries counts of a provider's service cooperations: total, awaiting acceptance, awaiting
 * payment, awaiting completion and finished. Unlike the demander counts, there is a
 * not-yet-accepted count and no cancelled one. Each is a plain int that is 0 when not filled, and
 * nothing here checks that the status counts sum to the total.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 服务合作统计（服务商）
 */
public class ServiceProviderStatisticsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCooperationCopyrightProvider;//全部
        private int unAcceptCooperationCopyrightProvider;//待接单
        private int unpayCooperationCopyrightProvider;//待付款
        private int unFinishCooperationCopyrightProvider;//待完成
        private int finishCooperationCopyrightProvider;//已完成

        public int getTotalCooperationCopyrightProvider() {
            return totalCooperationCopyrightProvider;
        }

        public int getUnAcceptCooperationCopyrightProvider() {
            return unAcceptCooperationCopyrightProvider;
        }

        public int getUnpayCooperationCopyrightProvider() {
            return unpayCooperationCopyrightProvider;
        }

        public int getUnFinishCooperationCopyrightProvider() {
            return unFinishCooperationCopyrightProvider;
        }

        public int getFinishCooperationCopyrightProvider() {
            return finishCooperationCopyrightProvider;
        }
    }
}
