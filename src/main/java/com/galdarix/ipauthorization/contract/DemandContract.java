package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;

import io.reactivex.Flowable;

/**
 * 需求管理契约类
 *
 */
public interface DemandContract {
    /**
     * status is a boxed Integer, so null can be passed to leave the filter off.
     */
    interface Model extends IModel {
        /**
         * 我发布的对外需求
         *
         * @param token   签名
         * @param pageNum 当前页
         * @param size    分页大小
         * @param status  需求状态
         * @return
         */
        Flowable<DemandBean> getMyDemandList(String token, int pageNum, int size, Integer status);

        /**
         * 撮合会员对外需求
         *
         * @param pageNum    当前页
         * @param size       分页大小
         * @param userId     用户id
         * @param checkState 需求状态
         * @return
         */
        Flowable<DemandBean> getMemberDemandList(String token, int pageNum, int size, String userId, int checkState);

        /**
         * 获取需求详情
         *
         * @param demandId 需求id
         * @return
         */
        Flowable<DemandDetailBean> getDemandDetail(String token, String demandId);

        /**
         * 删除需求
         *
         * @param demandId 需求id
         * @return
         */
        Flowable<BaseBean> deleteDemandById(String token, String demandId);

        /**
         * 创建,修改需求
         *
         * @param demandId           需求id
         * @param state              状态
         * @param title              需求标题
         * @param type               需求类型
         * @param budget             预算规模
         * @param qualification      资质要求
         * @param authorizationScope 授权范围
         * @param isPublish          是否联名
         * @param rightTypes         权力类型
         * @param icons              需求图片
         * @param timeLimitBegin     授权开始时间
         * @param timeLimitEnd       授权结束时间
         * @param shareValue         期望权力项
         * @return
         */
        Flowable<BaseBean> createOrUpdateDemand(String token, String demandId, int state, String title, int type, int budget,
                                                int qualification, int authorizationScope, int isPublish,
                                                String[] rightTypes, String[] icons, String timeLimitBegin, String timeLimitEnd, String shareValue);
    }

    /**
     * Presenter calls leave out the token; the other arguments keep the Model's order.
     */
    interface Presenter extends IPresenter {
        /**
         * 我的对外需求
         *
         * @param pageNum 当前页
         * @param size    分页大小
         * @param status  需求状态
         */
        void getMyDemandList(int pageNum, int size, Integer status);

        /**
         * 撮合会员对外需求
         *
         * @param pageNum    当前页
         * @param size       分页大小
         * @param userId     用户id
         * @param checkState 需求状态
         */
        void getMemberDemandList(int pageNum, int size, String userId, int checkState);

        /**
         * 获取需求详情
         *
         * @param demandId 需求id
         */
        void getDemandDetail(String demandId);

        /**
         * 删除需求
         *
         * @param demandId 需求id
         */
        void deleteDemand(String demandId);

        /**
         * 创建,修改需求
         *
         * @param demandId           需求id
         * @param state              状态
         * @param title              需求标题
         * @param type               需求类型
         * @param budget             预算规模
         * @param qualification      资质要求
         * @param authorizationScope 授权范围
         * @param isPublish          是否联名
         * @param rightTypes         权力类型
         * @param icons              需求图片
         * @param timeLimitBegin     授权开始时间
         * @param timeLimitEnd       授权结束时间
         * @param shareValue         期望权力项
         */
        void createOrUpdateDemand(String demandId, int state, String title, int type, int budget,
                                  int qualification, int authorizationScope, int isPublish,
                                  String[] rightTypes, String[] icons, String timeLimitBegin, String timeLimitEnd, String shareValue);
    }

    /**
     * getMyDemandSuccess and updateMemberDemandList both receive the whole DemandBean, for the two
     * different lists.
     */
    interface View extends IView {
        /**
         * 获取我发布的需求成功
         *
         * @param data
         */
        void getMyDemandSuccess(DemandBean data);

        /**
         * 获取广场的需求成功
         *
         * @param data
         */
        void updateMemberDemandList(DemandBean data);

        /**
         * 获取需求详情成功
         *
         * @param data
         */
        void updateDemandDetail(DemandDetailBean data);

        /**
         * 提交完成
         */
        void doComplete();
    }
}
