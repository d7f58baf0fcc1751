/*
 * Fetches one IP's details by its id and passes the full response to the view's updateData. No
 * token is attached, and nothing updates the view when the request does not succeed.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.contract.IpDetailContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IpDetailPresenter extends BasePresenter<IpDetailContract.Model, IpDetailContract.View> implements IpDetailContract.Presenter {

    public IpDetailPresenter(IpDetailContract.Model model, IpDetailContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getIpDetail(String ipId) {
        // ipId goes to the model as given, with no null or empty check. Each call starts a new
        // request; earlier ones registered with addDispose are not cancelled here.
        addDispose(mModel.getIpDetail(ipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpDetailBean>() {

                    @Override
                    protected void onSuccess(IpDetailBean bean) {
                        mView.updateData(bean);
                    }

                    @Override
                    protected void onFailure(IpDetailBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
