/*
 * Asks the model to send a verification code to a phone number and, when the server answers with
 * the success code, tells the user so with a toast.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.VerifyCodeContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for sending a verification code on its own.
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.Model, VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

    public VerifyCodePresenter(VerifyCodeContract.Model model, VerifyCodeContract.View view) {
        super(model, view);
    }

    @Override
    public void sendCode(String phone) {
        // The request runs on an io thread and its result comes back on the main thread, so the
        // toast is shown on the UI thread. Non-success codes and errors are already shown to the
        // user by CommonDisposableSubscriber.
        addDispose(mModel.sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        mView.showToast("发送验证码成功");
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
