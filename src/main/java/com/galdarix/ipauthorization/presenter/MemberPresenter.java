/*
 * Fetches a user's full info by user id with the stored token and passes only its data part to the
 * view's updateData.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.MemberContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberPresenter extends BasePresenter<MemberContract.Model, MemberContract.View> implements MemberContract.Presenter {

    public MemberPresenter(MemberContract.Model model, MemberContract.View mView) {
        super(model, mView);
    }

    @Override
    public void getUserInfo(String userId) {
        // The token is read from CommonUtils.getToken() at call time, while userId comes from the
        // caller rather than from stored values, so the view chooses which user is loaded.
        addDispose(mModel.getUserInfo(CommonUtils.getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {

                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // bean.getData() is passed without a null check; the view receives
                        // whatever the response holds.
                        mView.updateData(bean.getData());
                    }

                    @Override
                    protected void onFailure(UserInfoBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
