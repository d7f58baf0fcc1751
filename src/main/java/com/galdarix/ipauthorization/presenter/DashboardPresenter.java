/*
 * Fetches the dashboard summary with the stored token and passes its data part to the view on the
 * main thread. The presenter is typed by the concrete DashboardModel rather than the contract
 * Model, so mModel exposes that class's getDashboardBean. Nothing reaches the view if the request
 * fails.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.contract.DashboardContract;
import com.galdarix.ipauthorization.model.DashboardModel;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DashboardPresenter extends BasePresenter<DashboardModel, DashboardContract.View> implements DashboardContract.Presenter {

    public DashboardPresenter(DashboardModel model, DashboardContract.View view) {
        super(model, view);
    }

    @Override
    public void getDashboardData() {
        // The token is read each time getDashboardData runs, so every call uses the currently
        // stored value.
        addDispose(mModel.getDashboardBean(CommonUtils.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<DashboardBean>() {
                    @Override
                    protected void onSuccess(DashboardBean dashboardBean) {
                        mView.updateDashboardData(dashboardBean.getData());
                    }

                    @Override
                    protected void onFailure(DashboardBean dashboardBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
