/*
 * Loads one service case by its id, sending no token. The request runs off the main thread, and
 * the whole ServiceCaseDetailBean is passed to the view on the main thread. Failures and
 * exceptions produce no view call.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ServiceCaseDetailBean;
import com.galdarix.ipauthorization.contract.CaseDetailContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaseDetailPresenter extends BasePresenter<CaseDetailContract.Model, CaseDetailContract.View> implements CaseDetailContract.Presenter {
    public CaseDetailPresenter(CaseDetailContract.Model model, CaseDetailContract.View view) {
        super(model, view);
    }

    @Override
    public void getCaseDetail(String caseId) {
        addDispose(mModel.getCaseDetail(caseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<ServiceCaseDetailBean>() {
                    @Override
                    protected void onSuccess(ServiceCaseDetailBean serviceCaseDetailBean) {
                        // The full bean, wrapper included, is handed over, unlike presenters that
                        // pass only getData().
                        mView.showCaseDetail(serviceCaseDetailBean);
                    }

                    @Override
                    protected void onFailure(ServiceCaseDetailBean serviceCaseDetailBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
