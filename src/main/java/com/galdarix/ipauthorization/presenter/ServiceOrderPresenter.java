/*
 * Drives the order-management screens. It loads demander and provider statistics, loads paged
 * order lists for either side, loads one order's detail, and changes an order's status. Each
 * request reads the token from CommonUtils at call time, subscribes on the io scheduler and
 * delivers on the main thread. Only success, plus completion or exception for the list, reaches
 * the view; the other outcomes are ignored.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.contract.ServiceOrderContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [订单管理]
 */
public class ServiceOrderPresenter extends BasePresenter<ServiceOrderContract.Model, ServiceOrderContract.View>
        implements ServiceOrderContract.Presenter {

    public ServiceOrderPresenter(ServiceOrderContract.Model mModel, ServiceOrderContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getServiceDemanderStatisticsData() {
        // The token is read when the request is made, so a token changed after login is picked up
        // on the next call.
        addDispose(mModel.getServiceDemanderStatisticsData(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceDemanderStatisticsBean>() {
                    @Override
                    protected void onSuccess(ServiceDemanderStatisticsBean dataBean) {
                        // Only the unwrapped data goes to the view; a null data field is passed on
                        // as null.
                        mView.updateServiceDemanderStatisticsData(dataBean.getData());
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(ServiceDemanderStatisticsBean dataBean) {

                    }
                }));
    }

    @Override
    public void getServiceProviderStatisticsData() {
        // Mirrors the demander statistics request but calls the provider endpoint and the provider
        // update method.
        addDispose(mModel.getServiceProviderStatisticsData(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceProviderStatisticsBean>() {
                    @Override
                    protected void onSuccess(ServiceProviderStatisticsBean dataBean) {
                        mView.updateServiceProviderStatisticsData(dataBean.getData());
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(ServiceProviderStatisticsBean dataBean) {

                    }
                }));
    }

    @Override
    public void getServiceOrderList(int serviceOrderFragmentType, int status, int page, int pageSize) {
        // Only the model method chosen below differs between the two sides; the subscriber that
        // follows is shared.
        Flowable<ServiceOrderBean> flowable;
        // 0 为需求方订单，其余为服务方订单
        if (serviceOrderFragmentType == 0) {
            flowable = mModel.getDemanderServiceOrderList(CommonUtils.getToken(), status, page, pageSize);
        } else {
            // Any type other than 0 lands here, so 1, and also an unexpected 2 or -1, all load
            // provider orders.
            flowable = mModel.getProviderServiceOrderList(CommonUtils.getToken(), status, page, pageSize);
        }
        addDispose(flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceOrderBean>() {
                    @Override
                    protected void onSuccess(ServiceOrderBean serviceOrderBean) {
                        mView.updateList(serviceOrderBean);
                    }

                    @Override
                    public void onComplete() {
                        // The base handler runs first, then the view stops its refresh indicator.
                        super.onComplete();
                        mView.finishRefresh();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception also stops the refresh indicator, so a pull-to-refresh
                        // never stays spinning after a network error.
                        mView.finishRefresh();
                    }

                    @Override
                    protected void onFailure(ServiceOrderBean serviceOrderBean) {

                    }
                }));
    }

    @Override
    public void getServiceOrderDetail(String orderId) {
        addDispose(mModel.getServiceOrderDetail(CommonUtils.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceOrderDetailBean>() {
                    @Override
                    protected void onSuccess(ServiceOrderDetailBean serviceOrderDetailBean) {
                        // The view receives only the detail's data field.
                        mView.updateDetail(serviceOrderDetailBean.getData());
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(ServiceOrderDetailBean serviceOrderDetailBean) {

                    }
                }));
    }

    @Override
    public void operateOrder(String id, int status) {
        // The status value is sent as given; this class does not check which values are allowed.
        addDispose(mModel.operateOrder(CommonUtils.getToken(), id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Only success tells the view. After a failure or exception the screen
                        // gets no callback and must not wait on one.
                        mView.operateComplete();
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {
                    }
                }));
    }
}
