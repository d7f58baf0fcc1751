/*
 * Loads one page of articles for a given type without a token and hands the whole response to the
 * view. The view's refresh indicator is stopped whether the stream completes normally or ends in
 * an exception.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.contract.InfoContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoPresenter extends BasePresenter<InfoContract.Model, InfoContract.View> implements InfoContract.Presenter {

    public InfoPresenter(InfoContract.Model model, InfoContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getArticleList(int type, int pageNum, int pageSize) {
        // Argument order differs from DisputePresenter.getDisputeList: type comes first here, then
        // pageNum and pageSize, matching the model's signature.
        addDispose(mModel.getArticleList(type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<ArticleBean>() {

                    @Override
                    protected void onSuccess(ArticleBean bean) {
                        mView.updateData(bean);
                    }

                    @Override
                    protected void onFailure(ArticleBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }

                    // The refresh indicator is stopped when the stream completes normally.
                    @Override
                    public void onComplete() {
                        // super.onComplete() is called before finishRefresh so this override does
                        // not skip the base subscriber's completion handling.
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }
}
