/*
 * Loads one page of articles by type and page number and keeps the view's refresh indicator in
 * step with the request. A successful page is passed whole to updateData. finishRefresh runs after
 * either completion or an exception, so the indicator stops on both outcomes.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.contract.DemoContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DemoPresenter extends BasePresenter<DemoContract.Model, DemoContract.View> implements DemoContract.Presenter {
    public DemoPresenter(DemoContract.Model model, DemoContract.View view) {
        super(model, view);
    }

    @Override
    public void getDemoList(int type, int page, int pageSize) {
        // Unlike most requests in these presenters, this one sends no token, only type, page and
        // pageSize.
        addDispose(mModel.getDemoList(type, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<ArticleBean>() {
                    @Override
                    protected void onSuccess(ArticleBean articleBean) {
                        // onNext comes before onComplete, so the page is already in the view when
                        // finishRefresh runs.
                        mView.updateData(articleBean);
                    }

                    @Override
                    protected void onFailure(ArticleBean articleBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }

                    // Calling super first keeps the base subscriber's completion handling before
                    // the view stops its refresh indicator.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }
}
