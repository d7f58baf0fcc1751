/*
 * Drives the password-reset screen: checking whether a phone number is registered, sending a
 * verification code and resetting the password. None of the three requests sends a token, and each
 * runs on the IO scheduler with its callbacks on the main thread. The presenter enforces no order
 * between them; the view decides when each is called and reacts through startCountDown, showToast
 * and doJump.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ForgetPwdContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View mView) {
        super(model, mView);
    }

    @Override
    public void sendCode(String phone) {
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
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        addDispose(mModel.resetPassword(phone, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // doJump is called only on success; the phone, code and new password are
                        // not kept by the presenter.
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void checkIsRegister(String mobile) {
        addDispose(mModel.checkIsRegister(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // Outcomes here run opposite to the other requests: a success response
                        // ends in a toast only, while a failure response is what starts the view's
                        // countdown.
                        mView.showToast("手机号未注册");
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {
                        mView.startCountDown();
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected boolean showErrorMsg() {
                        return false;
                    }
                }));
    }
}
