/*
 * Fetches the number of unread system messages with the stored token and shows it on the view on
 * the main thread. A failed or exceptional request is reported as a null result, and no error
 * message is shown.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.contract.UnReadSysMsgContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [未读系统消息]
 */
public class UnReadSysMsgPresenter extends BasePresenter<UnReadSysMsgContract.Model, UnReadSysMsgContract.View>
        implements UnReadSysMsgContract.Presenter {

    public UnReadSysMsgPresenter(UnReadSysMsgContract.Model mModel, UnReadSysMsgContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getUnReadSysMsg() {
        addDispose(mModel.getUnReadSysMsgNum(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UnReadSystemMsgBean>() {
                    @Override
                    protected void onSuccess(UnReadSystemMsgBean unReadSystemMsgBean) {
                        // The full bean goes to the view on success.
                        mView.showUnReadSysMsg(unReadSystemMsgBean);
                    }

                    @Override
                    protected void onFailure(UnReadSystemMsgBean unReadSystemMsgBean) {
                        // Null means the count is unknown, so the view's showUnReadSysMsg must
                        // accept null from both this branch and the exception branch.
                        mView.showUnReadSysMsg(null);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.showUnReadSysMsg(null);
                    }

                    @Override
                    protected boolean showErrorMsg() {
                        // Failures stay silent, and the view's null handling is the only sign of
                        // them.
                        return false;
                    }
                }));
    }

}
