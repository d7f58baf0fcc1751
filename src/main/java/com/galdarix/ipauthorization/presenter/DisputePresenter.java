/*
 * Sends the dispute screen's four server requests through the model and hands each result to the
 * view. Every method attaches the token from CommonUtils.getToken(), runs the model call on the
 * RxJava IO scheduler, moves the callbacks to the Android main thread and registers the subscriber
 * with addDispose. The methods are independent: none waits on another, and they share only the
 * inherited model and view. Only the list request drives the view's refresh indicator; the other
 * three call the view only on success.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.DisputeContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DisputePresenter extends BasePresenter<DisputeContract.Model, DisputeContract.View> implements DisputeContract.Presenter {

    /**
     * mModel and mView used below are not declared in this class, so they come from BasePresenter,
     * which receives both here.
     */
    public DisputePresenter(DisputeContract.Model model, DisputeContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getDisputeList(int pageNum, int pageSize, int type) {
        // pageNum, pageSize and type reach the model unchanged, so paging is tracked by the
        // caller, not here. subscribeWith returns the subscriber itself, which is the Disposable
        // handed to addDispose.
        addDispose(mModel.getDisputeList(CommonUtils.getToken(), pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DisputeBean>() {

                    @Override
                    protected void onSuccess(DisputeBean bean) {
                        mView.updateList(bean);
                    }

                    @Override
                    protected void onFailure(DisputeBean bean) {

                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs first, so whatever the base subscriber does on
                        // completion still happens before the view stops refreshing.
                        super.onComplete();
                        mView.finishRefresh();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }
                }));
    }

    @Override
    public void getDisputeCooperationList() {
        addDispose(mModel.getDisputeCooperationList(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpDealBean>() {

                    @Override
                    protected void onSuccess(IpDealBean bean) {
                        // Only the data part of the response reaches the view, and unlike
                        // getDisputeList no finishRefresh call is made on any path.
                        mView.updateCooperationList(bean.getData());
                    }

                    @Override
                    protected void onFailure(IpDealBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void createDispute(IpDealBean.DataBean bean, int type, String reason) {
        // bean is dereferenced four times to read its ids, so a null bean throws
        // NullPointerException before any request is built; type and reason are passed through
        // unchanged.
        addDispose(mModel.createDispute(CommonUtils.getToken(), bean.getId(), bean.getIpId(), bean.getIpUserId(), bean.getUserId(), type, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        // The view is closed only here; on any other outcome nothing in this
                        // subscriber touches it.
                        mView.closeSelf();
                    }

                    @Override
                    protected void onFailure(BaseBean data) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void deleteDispute(String disputeId, int position) {
        // position is never sent to the server; the callback keeps it and hands it back to
        // deleteSuccess so the view knows which entry the finished request was for.
        addDispose(mModel.deleteDispute(CommonUtils.getToken(), disputeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        mView.showToast("结束纠纷成功");
                        mView.deleteSuccess(position);
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
