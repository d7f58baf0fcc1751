/*
 * Drives the message screens. Each method sends one request through the model with the token from
 * CommonUtils.getToken(). The request runs on the IO scheduler and its result comes back on the
 * Android main thread, where it is handed to the view. getMsgList feeds a paged list and stops the
 * view's refresh indicator when the request ends. getMsgDetail, sendMsg and updateMsgState each
 * report only a successful reply to the view. Every subscription is handed to the base class's
 * addDispose, and the view and model come from the constructor.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.contract.MsgContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgPresenter extends BasePresenter<MsgContract.Model, MsgContract.View> implements MsgContract.Presenter {

    public MsgPresenter(MsgContract.Model mModel, MsgContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getMsgList(int flag, int pageNum, int pageSize) {
        // flag, pageNum and pageSize go to the model unchanged, after the token. subscribeOn puts
        // the request on the IO pool, and observeOn brings every callback back to the main thread
        // so the view can be updated from them.
        addDispose(mModel.getMsgList(CommonUtils.getToken(), flag, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<MsgBean>() {
                    @Override
                    protected void onSuccess(MsgBean bean) {
                        // The whole bean is passed to the view, which reads the page data from it
                        // itself.
                        mView.updateList(bean);
                    }

                    @Override
                    protected void onFailure(MsgBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // finishRefresh is called both here and in onComplete, so the refresh
                        // indicator stops whichever of the two ends the request.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs first so the base subscriber's own completion
                        // handling is kept before the refresh stops.
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }

    @Override
    public void getMsgDetail(String id) {
        addDispose(mModel.getMsgDetail(CommonUtils.getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<MsgDetailBean>() {
                    @Override
                    protected void onSuccess(MsgDetailBean bean) {
                        // Unlike the list call, only the bean's data part reaches the view, and no
                        // refresh state is touched.
                        mView.updateDetail(bean.getData());
                    }

                    @Override
                    protected void onFailure(MsgDetailBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }

    @Override
    public void sendMsg(String id, String senderId, String receiverId, String msgText) {
        addDispose(mModel.sendMsg(CommonUtils.getToken(), id, senderId, receiverId, msgText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // closeSelf is reached only on a success reply, so this presenter does not
                        // close the screen when sending fails or throws.
                        mView.showToast("发送成功");
                        mView.closeSelf();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }

    @Override
    public void updateMsgState(String id, String isRead) {
        addDispose(mModel.updateMsgState(CommonUtils.getToken(), id, isRead)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // The view only learns of success. isRead is a string and is passed to the
                        // model unchanged.
                        mView.updateMsgStateSuccess();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }
}
