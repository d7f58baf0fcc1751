/*
 * Backs the splash screen. It fetches the splash content for the view, and it reports a click on a
 * splash so the view can move on. Both requests subscribe on the io scheduler, deliver on the main
 * thread and return false from the base subscriber's showErrorMsg hook.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.SplashScreenBean;
import com.galdarix.ipauthorization.contract.SplashScreenContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [闪屏页]
 */
public class SplashScreenPresenter extends BasePresenter<SplashScreenContract.Model, SplashScreenContract.View>
        implements SplashScreenContract.Presenter {

    public SplashScreenPresenter(SplashScreenContract.Model mModel, SplashScreenContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getSplashScreen() {
        // Every call passes the same fixed argument of 1.
        addDispose(mModel.getSplashScreen(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<SplashScreenBean>() {
                    @Override
                    protected void onSuccess(SplashScreenBean splashScreenBean) {
                        // Only success reaches the view; after a failure or exception no splash
                        // content arrives and no callback is made.
                        mView.updateSplashScreen(splashScreenBean);
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(SplashScreenBean splashScreenBean) {

                    }

                    @Override
                    protected boolean showErrorMsg() {
                        // Returning false opts this request out of the error message the base
                        // subscriber would otherwise show. A missing splash then gives no error to
                        // the user.
                        return false;
                    }
                }));
    }

    @Override
    public void updateSplashClickNum(String splashId) {
        addDispose(mModel.updateSplashClickNum(splashId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The same callback runs for success, failure and exception, so the view
                        // always continues after the click report. The method name does not mean
                        // the count was saved.
                        mView.updateClickNumSuccess();
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {
                        mView.updateClickNumSuccess();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.updateClickNumSuccess();
                    }

                    @Override
                    protected boolean showErrorMsg() {
                        // Errors from the click report are also kept from the user.
                        return false;
                    }
                }));
    }
}
