/*
 * Covers service orders from both sides: statistics and paged order lists for the demander and for
 * the provider, the detail of one order, and a status change on an order. Every method takes the
 * session token first and forwards all arguments to a matching CommonService call. Each returns
 * that call's Flowable with no scheduling or error handling added.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.contract.ServiceOrderContract;

import io.reactivex.Flowable;

public class ServiceOrderModel extends BaseModel implements ServiceOrderContract.Model {

    @Override
    public Flowable<ServiceDemanderStatisticsBean> getServiceDemanderStatisticsData(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getServiceDemanderStatisticsData(token);
    }

    @Override
    public Flowable<ServiceProviderStatisticsBean> getServiceProviderStatisticsData(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getServiceProviderStatisticsData(token);
    }

    @Override
    public Flowable<ServiceOrderBean> getDemanderServiceOrderList(String token, int status, int page, int pageSize) {
        // status comes before page and pageSize in both list calls, so callers must not pass them
        // in the page-first order used by the other paged models.
        return mRetrofitManager.getRetrofitService(CommonService.class).getDemanderServiceOrderList(token, status, page, pageSize);
    }

    @Override
    public Flowable<ServiceOrderBean> getProviderServiceOrderList(String token, int status, int page, int pageSize) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getProviderServiceOrderList(token, status, page, pageSize);
    }

    @Override
    public Flowable<ServiceOrderDetailBean> getServiceOrderDetail(String token, String orderId) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getServiceOrderDetail(token, orderId);
    }

    @Override
    public Flowable<BaseBean> operateOrder(String token, String orderId, int status) {
        // operateOrder maps to operateServiceOrder, and the int status is passed as given, so the
        // service decides which values are valid.
        return mRetrofitManager.getRetrofitService(CommonService.class).operateServiceOrder(token, orderId, status);
    }
}
