/*
 * Loads one service provider's detail by id on the io scheduler and passes the whole response bean
 * to the view on the main thread. The call is registered with addDispose like the other presenters
 * in this package.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.contract.ServiceDetailContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [服务商详情]
 */
public class ServiceDetailPresenter extends BasePresenter<ServiceDetailContract.Model, ServiceDetailContract.View>
        implements ServiceDetailContract.Presenter {

    public ServiceDetailPresenter(ServiceDetailContract.Model mModel, ServiceDetailContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Loads service details and hands them to the view; failures and exceptions are swallowed
     * with no callback to the view.
     */
    @Override
    public void getServiceDetail(String id) {
        // The id goes to the model unchanged; there is no null or empty check here.
        addDispose(mModel.getServiceDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceDetailBean>() {

                    @Override
                    protected void onSuccess(ServiceDetailBean serviceDetailBean) {
                        // Unlike the order presenter, this passes the full bean and not getData(),
                        // so the view unpacks it.
                        mView.updateServiceDetail(serviceDetailBean);
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(ServiceDetailBean serviceDetailBean) {

                    }
                }));
    }
}
