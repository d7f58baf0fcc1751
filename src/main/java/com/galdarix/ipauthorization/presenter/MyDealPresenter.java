/*
 * Loads the user's deal records from the model in two families, IP deals and demand deals, each
 * with a paged list and a single detail. Every request carries the token from
 * CommonUtils.getToken(), runs on the IO scheduler and reports to the view on the Android main
 * thread. The subscriptions are registered with the base class through addDispose. The two list
 * calls also stop the view's refresh indicator when their request ends, while the detail calls
 * only pass on a successful reply.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.MyDealContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyDealPresenter extends BasePresenter<MyDealContract.Model, MyDealContract.View> implements MyDealContract.Presenter {

    public MyDealPresenter(MyDealContract.Model mModel, MyDealContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getMyIpDealDetail(String dealId) {
        // dealId is passed through as given. Only a success reply reaches the view, so the detail
        // view is not updated on failure or error.
        addDispose(mModel.getMyIpDealDetail(CommonUtils.getToken(), dealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DealDetailBean>() {
                    @Override
                    protected void onSuccess(DealDetailBean bean) {
                        // Only the data part of the bean is handed over here, while the demand
                        // deal detail below passes the whole bean.
                        mView.updateDetailData(bean.getData());
                    }

                    @Override
                    protected void onFailure(DealDetailBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }

                }));
    }

    @Override
    public void getMyIpDealList(int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status are forwarded unchanged in that order, after the token.
        addDispose(mModel.getMyIpDealList(CommonUtils.getToken(), pageNum,pageSize,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpDealBean>() {
                    @Override
                    protected void onSuccess(IpDealBean bean) {
                        // The whole bean goes to the view. No page number is passed back with it,
                        // so the view must tell a first page from a later one itself.
                        mView.updateData(bean);
                    }

                    @Override
                    protected void onFailure(IpDealBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the refresh stops, so the base
                        // subscriber's completion handling is kept.
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }

    @Override
    public void getMyDemandDealList(int pageNum, int pageSize, int status) {
        // Mirrors the IP deal list against the demand deal endpoint, sending the same token,
        // paging and status values in the same order.
        addDispose(mModel.getMyDemandDealList(CommonUtils.getToken(), pageNum,pageSize,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DemandDealBean>() {
                    @Override
                    protected void onSuccess(DemandDealBean bean) {
                        mView.updateDemandDealData(bean);
                    }

                    @Override
                    protected void onFailure(DemandDealBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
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

    @Override
    public void getMyDemandDealDetail(String dealId) {
        addDispose(mModel.getMyDemandDealDetail(CommonUtils.getToken(), dealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DemandDealDeatailBean>() {
                    @Override
                    protected void onSuccess(DemandDealDeatailBean bean) {
                        // The whole bean, not just its data part, is handed to the view.
                        mView.updateDemandDealDetailData(bean);
                    }

                    @Override
                    protected void onFailure(DemandDealDeatailBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }

                }));
    }
}
