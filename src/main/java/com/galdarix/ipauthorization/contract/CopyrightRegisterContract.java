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
         * @param userId       用户id
         * @param ipName       IP名称
         * @param ipType       IP类型
         * @param categoryId   类目id
         * @param subId        子类目id
         * @param coverImgPath 封面图
         * @param descr        IP描述
         * @param keyword      ip关键字
         * @param authType     授权类型
         * @param authArea     授权地区
         * @param authBeginDate  授权开始时间
         * @param authEndDate  授权结束时间
         * @param ipAttach    ip附件
         * @param remark       备注
         * @return
         */
        Flowable<IpIdBean> createOrUpdateIp(String token, String userId, String ipId, int ipType, String ipName, Integer categoryId,
                String coverImgPath, Integer subId, String descr, String keyword, Integer authType, String authArea,
                                            String authBeginDate, String authEndDate, String[] ipAttach, String remark);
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
         * @param userId       用户id
         * @param ipName       IP名称
         * @param ipType       IP类型
         * @param categoryId   类目id
         * @param subId        子类目id
         * @param coverImgPath 封面图
         * @param descr        IP描述
         * @param keyword      ip关键字
         * @param authType     授权类型
         * @param authArea     授权地区
         * @param authBeginDate  授权开始时间
         * @param authEndDate  授权结束时间
         * @param ipAttach    ip附件
         * @param remark       备注
         */
        void createOrUpdateIp(String ipId, String userId, int ipType, String ipName, Integer categoryId,
                              String coverImgPath, Integer subId, String descr, String keyword, Integer authType, String authArea,
                              String authBeginDate, String authEndDate, String[] ipAttach, String remark);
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
         * @param step
         */
        void doJump(int step);
    }
}
