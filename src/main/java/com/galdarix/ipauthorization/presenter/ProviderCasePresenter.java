/*
 * Fetches one page of a provider's case list and hands it to the view, stopping the view's refresh
 * indicator when the request ends either way. The model call runs on the IO scheduler with results
 * delivered on the Android main thread, and the subscription is registered through addDispose.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;
import com.galdarix.ipauthorization.contract.ProviderCaseContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProviderCasePresenter extends BasePresenter<ProviderCaseContract.Model, ProviderCaseContract.View> implements ProviderCaseContract.Presenter {

    public ProviderCasePresenter(ProviderCaseContract.Model mModel, ProviderCaseContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getProviderCaseList(int pageNum, int pageSize, String userId) {
        // No token is sent here; only pageNum, pageSize and userId reach the model, unchanged.
        addDispose(mModel.getProviderCaseList(pageNum, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ProviderCaseListBean>() {

                    @Override
                    protected void onSuccess(ProviderCaseListBean bean) {
                        mView.updateProviderCaseList(bean);
                    }

                    @Override
                    protected void onFailure(ProviderCaseListBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // The refresh stops here as well as in onComplete, so it ends whichever
                        // way the stream finishes.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }
}
