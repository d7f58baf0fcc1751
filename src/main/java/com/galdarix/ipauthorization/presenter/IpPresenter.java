package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.IpContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the IP list and search.
 */
public class IpPresenter extends BasePresenter<IpContract.Model, IpContract.View> implements IpContract.Presenter {

    public IpPresenter(IpContract.Model model, IpContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getIpList2(boolean isRefresh, int pageNo, int pageSize, int sortType, String classification, String authorityScope, String nature, String rightType) {
        // isRefresh is not sent to the server. It is only passed back with the result, so the view
        // can tell a new list from a further page.
        addDispose(mModel.getIpList2(pageNo, pageSize, sortType, classification, authorityScope, nature, rightType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpBean>() {

                    @Override
                    protected void onSuccess(IpBean bean) {
                        mView.updateIpList(bean, isRefresh);
                    }

                    @Override
                    protected void onFailure(IpBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // After an error onComplete is not called, so the refresh is finished here.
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
