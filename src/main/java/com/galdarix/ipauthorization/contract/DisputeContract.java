package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.IpDealBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * desc   : 争议契约类
 */
public interface DisputeContract {
    /**
     * Every call needs the token.
     */
    interface Model extends IModel {
        /**
         * 获取争议合作数据
         *
         * @return
         */
        Flowable<IpDealBean> getDisputeCooperationList(String token);

        /**
         * 获取争议数据
         *
         * @return
         */
        Flowable<DisputeBean> getDisputeList(String token, int pageNum, int pageSize, int type);

        /**
         * 删除争议
         *
         * @param disputeId
         * @return
         */
        Flowable<BaseBean> deleteDispute(String token, String disputeId);

        /**
         * 创建争议
         *
         * @param dealId      交易id
         * @param ipId        交易ip
         * @param ipAuthorId  ip授权人id
         * @param ipRequireId ip被授权方id
         * @param assistType  协助类型
         * @param disputeDesc 争议描述
         * @return
         */
        Flowable<BaseBean> createDispute(String token, String dealId, String ipId, String ipAuthorId,
                                         String ipRequireId, int assistType, String disputeDesc);
    }

    /**
     * The Presenter carries the list position so the View can remove the right row.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取争议合作数据
         */
        void getDisputeCooperationList();

        /**
         * 获取争议数据
         */
        void getDisputeList(int pageNum, int pageSize, int type);

        /**
         * 删除争议
         *
         * @param disputeId
         * @param position 删除的位置
         */
        void deleteDispute(String disputeId, int position);

        /**
         * 创建争议
         *
         * @param dataBean
         */
        void createDispute(IpDealBean.DataBean dataBean, int type, String desc);
    }

    /**
     * finishRefresh ends the list loading; closeSelf is called after a dispute is created.
     */
    interface View extends IView {
        /**
         * 争议合作列表
         *
         * @param datas
         */
        void updateCooperationList(List<IpDealBean.DataBean> datas);

        /**
         * 争议列表
         *
         * @param data
         */
        void updateList(DisputeBean data);

        /**
         * 删除完成
         */
        void finishRefresh();

        /**
         * 删除成功
         *
         * @param position
         */
        void deleteSuccess(int position);

        /**
         * 完成创建
         */
        void closeSelf();
    }
}
