/*
 * Loads one page of service providers on the io scheduler and hands the response to the view on
 * the main thread. Completion and exception both end the view's refresh state.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.contract.ServiceProviderContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [服务商列表]
 */
public class ServiceProviderPresenter extends BasePresenter<ServiceProviderContract.Model, ServiceProviderContract.View>
        implements ServiceProviderContract.Presenter {

    public ServiceProviderPresenter(ServiceProviderContract.Model mModel, ServiceProviderContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Loads one page of providers, with the user id and keywords filters passed
     * through unchanged.
     */
    @Override
    public void getServiceProviderList(int pageNum, int pageSize, String
            userId, String keywords) {
        addDispose(mModel.getServiceProviderList(pageNum, pageSize, userId, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ServiceProviderBean>() {

                    @Override
                    protected void onSuccess(ServiceProviderBean serviceProviderBean) {
                        // The whole response bean goes to the view, which decides how to apply the
                        // page, for example appending page 2 after page 1.
                        mView.updateServiceProviderList(serviceProviderBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The base handler runs first, then refreshing ends on the view.
                        mView.finishRefresh();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception ends refreshing too, so the indicator stops after a network
                        // error; a failure response does neither here.
                        mView.finishRefresh();
                    }

                    @Override
                    protected void onFailure(ServiceProviderBean serviceProviderBean) {

                    }
                }));
    }
}
