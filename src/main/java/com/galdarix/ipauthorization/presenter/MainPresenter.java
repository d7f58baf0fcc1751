/*
 * Loads three independent parts of the main screen: an ArticleBean from getSuccessDemo, an
 * InfoBean and a hot-IP IpBean, each delivered to its own update method on the view. The requests
 * share nothing and do not wait on each other, so the view may call them in any order and they may
 * finish in any order. No token is sent, and none of them touches a refresh indicator.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.InfoBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MainContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.Model model, MainContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getSuccessDemo() {
        // The arguments to all three model calls are fixed literals, so callers cannot choose
        // them; changing one changes what every screen using this presenter loads.
        addDispose(mModel.getSuccessDemo(1, 1, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ArticleBean>() {

                    @Override
                    protected void onSuccess(ArticleBean bean) {
                        mView.updateSuccessDemo(bean);
                    }

                    @Override
                    protected void onFailure(ArticleBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void getInfo() {
        addDispose(mModel.getInfo(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<InfoBean>() {

                    @Override
                    protected void onSuccess(InfoBean bean) {
                        mView.updateInfo(bean);
                    }

                    @Override
                    protected void onFailure(InfoBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void getHotIp() {
        // Same pattern as getInfo with its own fixed pair 1 and 4; each of the three calls
        // registers its own subscriber with addDispose.
        addDispose(mModel.getHotIp(1, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpBean>() {

                    @Override
                    protected void onSuccess(IpBean bean) {
                        mView.updateHotIp(bean);
                    }

                    @Override
                    protected void onFailure(IpBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

}
