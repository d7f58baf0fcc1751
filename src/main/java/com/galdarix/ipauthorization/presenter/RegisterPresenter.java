/*
 * Runs the sign-up flow: checking a phone number, sending and verifying an SMS code, and
 * registering. Each call goes to the model on the IO scheduler and reports to the view on the
 * Android main thread, with every subscription registered through addDispose. A successful
 * register starts a chain of three requests. The new access token is saved and used to fetch the
 * base user info, whose userId is saved and used to fetch the full user info. That info is stored
 * as JSON before the view is told to jump.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.RegisterContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.Model mModel, RegisterContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void sendCode(String phone) {
        addDispose(mModel.sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // The toast is the only effect of success. The countdown is not started
                        // here; checkIsRegister's success starts it instead.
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

    @Override
    public void verifyCode(String phone, String verCode, String recommendUser) {
        addDispose(mModel.verifyCode(phone, verCode, recommendUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // doJump is also the last step of the register chain, so the view reaches
                        // it either from a verified code or from a completed registration.
                        mView.doJump();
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
    public void register(String phone, String registerResource, String password, String verCode, String inviteCode) {
        addDispose(mModel.register(phone, registerResource, password, verCode, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // The chat session is logged out and its stored token removed first, so a
                        // chat session or token kept from before registration is not reused for
                        // the new account.
                        RongIM.getInstance().logout();
                        SPUtils.getInstance().remove(SpKeyConstant.RONGIM_TOKEN_KEY);
                        // The access token is stored in preferences before the follow-up request,
                        // so later reads of TOKEN_KEY find it. It is also passed directly to
                        // getUserBaseInfo rather than read back.
                        SPUtils.getInstance().put(SpKeyConstant.TOKEN_KEY, bean.getData().getAccess_token());
                        getUserBaseInfo(bean.getData().getAccess_token());

                    }

                    @Override
                    protected void onFailure(LoginBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }

    @Override
    public void checkIsRegister(String phone) {
        addDispose(mModel.checkIsRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // The countdown starts only on a success reply from the check; on failure
                        // or error the view gets no call.
                        mView.startCountDown();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }

    /**
     * Second step of the register chain. It runs only after a successful register and uses the
     * token from that reply, which it passes on unchanged to the final step.
     */
    private void getUserBaseInfo(String token) {
        addDispose(mModel.getUserBaseInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserBaseInfoBean>() {
                    @Override
                    protected void onSuccess(UserBaseInfoBean bean) {
                        // The userId is saved first, then sent with the same token to getUserInfo,
                        // the last step of the chain.
                        SPUtils.getInstance().put(SpKeyConstant.USER_ID, bean.getData().getUserId());
                        getUserInfo(token, bean.getData().getUserId());
                    }

                    @Override
                    protected void onFailure(UserBaseInfoBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));

    }

    private void getUserInfo(String token, String userId) {
        addDispose(mModel.getUserInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // The reply's data is kept as a JSON string. doJump follows the write, so
                        // the view moves on only if all three requests succeed; a failure at any
                        // step ends the chain with no view call.
                        SPUtils.getInstance().put(SpKeyConstant.USER_INFO_KEY, new Gson().toJson(bean.getData()));
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(UserInfoBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }
}
