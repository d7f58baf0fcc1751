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
         * @param userId  用户id
         * @param pageNum 当前页
         * @param size    分页大小
         * @return
         */
        Flowable<DemandBean> getMemberDemandList(String token, int pageNum, int size, String type, int userId);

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
         * @param demandId    需求id
         * @param userId      用户id
         * @param demandTitle 需求标题
         * @param ipType      ip类型
         * @param categoryId  类目id
         * @param authArea    授权地区
         * @param authType    授权类型
         * @param ipImage     ip图片,多张图目前保存为","分割
         * @param ipAttach    ip附件
         * @param contactName 联系人名字
         * @param contactNum  联系人电话
         * @param demandDescr 需求描述
         * @return
         */
        Flowable<BaseBean> createOrUpdateDemand(String token, String demandId, int userId, String demandTitle, int ipType, int chooseIpType,
                                                int categoryId, int authArea, int authType,
                                                String[] ipImage, String[] ipAttach, String contactName, String contactNum, String demandDescr);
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
         * @param pageNum 当前页
         * @param size    分页大小
         */
        void getMemberDemandList(int pageNum, int size, String type, int userId);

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
         * @param demandId    需求id
         * @param userId      用户id
         * @param demandTitle 需求标题
         * @param ipType      ip类型
         * @param categoryId  类目id
         * @param authType    授权类型
         * @param authArea    授权地区
         * @param ipImage     ip图片,多张图目前保存为","分割
         * @param ipAttach    ip附件
         * @param contactName 联系人名字
         * @param contactNum  联系人电话
         * @param demandDescr 需求描述
         */
        void createOrUpdateDemand(String demandId, int userId, String demandTitle, int ipType, int chooseIpType,
                                  int categoryId, int authArea, int authType,
                                  String[] ipImage, String[] ipAttach, String contactName, String contactNum, String demandDescr);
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
        void getDemandDetail(DemandDetailBean data);

        /**
         * 提交完成
         */
        void doComplete();
    }
}
