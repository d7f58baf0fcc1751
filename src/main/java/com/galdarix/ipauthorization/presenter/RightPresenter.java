/*
 * Fetches the right types for a given type value. The data part of the reply is passed back to the
 * view together with that same type. The request runs on the IO scheduler, results arrive on the
 * Android main thread, and the subscription is registered through addDispose.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.RightContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RightPresenter extends BasePresenter<RightContract.Model, RightContract.View> implements RightContract.Presenter {

    public RightPresenter(RightContract.Model mModel, RightContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getRightType(final int type) {
        addDispose(mModel.getRightType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<RightTypeBean>() {

                    @Override
                    protected void onSuccess(RightTypeBean bean) {
                        // type is passed back with the data, so the view can tell which request a
                        // reply answers when several types are loaded. It is declared final so the
                        // anonymous subscriber can read it.
                        mView.updateRightData(bean.getData(),type);
                    }

                    @Override
                    protected void onFailure(RightTypeBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }
}
