/*
 * Declares the model, view and presenter contract for a user's deal records, covering IP deals and
 * demand deals, each as a paged list and as a single detail. Model methods take a token and return
 * RxJava Flowables of response beans. The matching presenter methods take the same arguments
 * without the token, so the presenter has to supply it. Results reach the view through the update
 * methods.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;

import io.reactivex.Flowable;

public interface MyDealContract {
    interface Model extends IModel {
        Flowable<IpDealBean> getMyIpDealList(String token, int pageNum, int pageSize, int status);

        Flowable<DemandDealBean> getMyDemandDealList(String token, int pageNum, int pageSize, int type);

        Flowable<DealDetailBean> getMyIpDealDetail(String token, String transactionId);

        Flowable<DemandDealDeatailBean> getMyDemandDealDetail(String token, String transactionId);

    }

    interface View extends IView {
        void updateData(IpDealBean data);

        /**
         * Unlike the other updates, the IP deal detail hands the view the nested DataBean rather
         * than the whole response bean.
         */
        void updateDetailData(DealDetailBean.DataBean data);

        void updateDemandDealData(DemandDealBean data);

        void updateDemandDealDetailData(DemandDealDeatailBean data);

        /**
         * Carries no data, so the view gets only the signal and not whether the load succeeded.
         */
        void finishRefresh();
    }

    interface Presenter extends IPresenter {
        void getMyIpDealList(int pageNum, int pageSize, int status);

        void getMyIpDealDetail(String transactionId);

        void getMyDemandDealList(int pageNum, int pageSize, int type);

        void getMyDemandDealDetail(String transactionId);
    }
}
