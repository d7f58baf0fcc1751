/*
 * Loads one page of a provider's service list and passes it to the view, stopping the view's
 * refresh indicator once the request ends. The model call runs on the IO scheduler and results
 * come back on the Android main thread. The subscription is registered through addDispose.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.contract.ProviderServiceContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProviderServicePresenter extends BasePresenter<ProviderServiceContract.Model, ProviderServiceContract.View> implements ProviderServiceContract.Presenter {

    public ProviderServicePresenter(ProviderServiceContract.Model mModel, ProviderServiceContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getProviderServiceListById(int pageNum, int pageSize, String userId) {
        // A fixed 2 is sent as the fourth argument, so callers choose only pageNum, pageSize and
        // userId. No token is sent with this request.
        addDispose(mModel.getProviderServiceListById(pageNum, pageSize, userId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ProviderServiceListBean>() {

                    @Override
                    protected void onSuccess(ProviderServiceListBean bean) {
                        mView.updateProviderServiceList(bean);
                    }

                    @Override
                    protected void onFailure(ProviderServiceListBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // finishRefresh is called here and in onComplete, so the indicator stops
                        // on both an error and a normal end.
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
