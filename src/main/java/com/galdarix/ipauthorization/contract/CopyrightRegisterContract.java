package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.bean.IpIdBean;

import io.reactivex.Flowable;

/**
 * ip详情契约类
 *
 */
public interface CopyrightRegisterContract {
    /**
     * Every call here needs the token.
     */
    interface Model extends IModel {
        /**
         * 根据IP版权作品id获取IP详情
         *
         * @param ipId ip版权作品id
         * @return
         */
        Flowable<IpDetailBean> getIpDetail(String token, String ipId);

        /**
         * 根据IP版权作品id下线IP
         *
         * @param ipId ip版权作品id
         * @return
         */
        Flowable<BaseBean> doOfflineIp(String token, String ipId);

        /**
         * 删除IP
         *
         * @param ipId ip版权作品id
         * @return
         */
        Flowable<BaseBean> deleteIp(String token, String ipId);

        /**
         * 创建ip
         *
         * @param ipId           ip id（为空则添加）
         * @param userId         用户id
         * @param isSubmit       是否提交
         * @param name           IP名称
         * @param nature         版权性质
         * @param obligee        权利人
         * @param classification 作品分类
         * @param timeUp         授权开始时间
         * @param timeDown       授权结束时间
         * @param authorityScope 授权范围
         * @param ipRightType    权力类型
         * @param thumbnail      缩略图
         * @param aptitude       资质要求
         * @param sample         图片样例
         * @param summary        简介
         * @return
         */
        Flowable<IpIdBean> createOrUpdateIp(String token, String ipId, String userId, int isSubmit, String name, Integer nature,
                String obligee, Integer classification, String timeUp, String timeDown, Integer authorityScope, String ipRightType,
                                            String thumbnail, String aptitude, String[] sample, String summary);
    }

    /**
     * Presenter calls leave out the token, which the implementation must supply.
     */
    interface Presenter extends IPresenter {
        /**
         * 根据IP版权作品id获取IP详情
         *
         * @param ipId ip版权作品id
         */
        void getIpDetail(String ipId);

        /**
         * 根据IP版权作品id下线IP
         *
         * @param ipId ip版权作品id
         */
        void doOffline(String ipId);

        /**
         * 删除IP
         *
         * @param ipId ip版权作品id
         */
        void deleteIpById(String ipId);

        /**
         * 创建ip
         *
         * @param ipId           ip id（为空则添加）
         * @param userId         用户id
         * @param isSubmit       是否提交
         * @param name           IP名称
         * @param nature         版权性质
         * @param obligee        权利人
         * @param classification 作品分类
         * @param timeUp         授权开始时间
         * @param timeDown       授权结束时间
         * @param authorityScope 授权范围
         * @param ipRightType    权力类型
         * @param thumbnail      缩略图
         * @param aptitude       资质要求
         * @param sample         图片样例
         * @param summary        简介
         */
        void createOrUpdateIp(String ipId, String userId, int isSubmit, String name, Integer nature,
                              String obligee, Integer classification, String timeUp, String timeDown, Integer authorityScope, String ipRightType,
                              String thumbnail, String aptitude, String[] sample, String summary);
    }

    /**
     * updateData receives the data part only, not the whole bean.
     */
    interface View extends IView {
        /**
         * IP详情成功
         *
         * @param ipDetailBean
         */
        void updateData(IpDetailBean.DataBean ipDetailBean);

        /**
         * 下线成功,删除成功
         */
        void closeSelf();

        /**
         * 跳转
         *
         * @param isSubmit
         */
        void doJump(int isSubmit);
    }
}
