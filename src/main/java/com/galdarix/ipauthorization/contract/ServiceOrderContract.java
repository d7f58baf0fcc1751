/*
 * Declares the contract for service orders seen from the demander side or the provider side: paged
 * lists by status, order operations, order detail and per-role statistics. Every model call takes
 * a token that the presenter methods leave out. The list reaches the view as the whole
 * ServiceOrderBean. Detail and statistics reach it as nested DataBean objects.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;

import io.reactivex.Flowable;

public interface ServiceOrderContract {
    public interface View extends IView {

        void updateList(ServiceOrderBean data);

        void operateComplete();

        void updateDetail(ServiceOrderDetailBean.DataBean data);

        void updateServiceDemanderStatisticsData(ServiceDemanderStatisticsBean.DataBean data);

        void updateServiceProviderStatisticsData(ServiceProviderStatisticsBean.DataBean data);

        void finishRefresh();

    }

    public interface Presenter extends IPresenter {

        /**
         * type is not an argument of either model list call, so the presenter uses it to choose
         * between the demander and provider list methods.
         */
        void getServiceOrderList(int type, int status, int pageNum, int pageSize);

        /**
         * The model gets the token plus orderId and operate. The view hears back only through
         * operateComplete, which carries no result.
         */
        void operateOrder(String orderId, int operate);

        void getServiceOrderDetail(String orderId);//获取订单详情

        /**
         * Takes no arguments, because the model's statistics calls need only the token.
         */
        void getServiceDemanderStatisticsData();

        void getServiceProviderStatisticsData();
    }

    public interface Model extends IModel {
        Flowable<ServiceOrderBean> getDemanderServiceOrderList(String token, int status, int pageNum, int pageSize);

        Flowable<ServiceOrderBean> getProviderServiceOrderList(String token, int status, int pageNum, int pageSize);

        Flowable<BaseBean> operateOrder(String token, String orderId, int operate);

        Flowable<ServiceOrderDetailBean> getServiceOrderDetail(String token, String orderId);

        Flowable<ServiceDemanderStatisticsBean> getServiceDemanderStatisticsData(String token);

        Flowable<ServiceProviderStatisticsBean> getServiceProviderStatisticsData(String token);
    }
}
