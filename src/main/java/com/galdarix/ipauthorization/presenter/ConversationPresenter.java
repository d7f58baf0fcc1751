/*
 * Loads the other party's user info in a conversation and gives it to the view for the header. The
 * token comes from the caller rather than from CommonUtils, and the view is called only on
 * success, on the main thread.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.ConversationContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConversationPresenter extends BasePresenter<ConversationContract.Model, ConversationContract.View> implements ConversationContract.Presenter{
    public ConversationPresenter(ConversationContract.Model model, ConversationContract.View view) {
        super(model, view);
    }

    @Override
    public void startGetUserInfo(String token, String targetId) {
        // The caller's token goes with the request; targetId is the other party.
        addDispose(mModel.getTargetUserInfo(token, targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // The whole UserInfoBean is passed, so the view reads the data field
                        // itself.
                        mView.setHeadViewData(userInfoBean);
                    }

                    @Override
                    protected void onFailure(UserInfoBean userInfoBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
