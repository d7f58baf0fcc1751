/*
 * Logs the user in through a chain of three requests, each started only from the previous one's
 * onSuccess: login, then basic user info, then full user info. Results are written to SPUtils
 * storage step by step (access token, then user id, then user info JSON), and the view's doJump
 * runs only after the last step. A failure at any step stops the chain and leaves the values
 * already saved in place, so storage can hold a new token without matching user info.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.LoginContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.Model model, LoginContract.View mView) {
        super(model, mView);
    }

    @Override
    public void login(String username, String password) {
        addDispose(mModel.login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<LoginBean>() {

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // This clearing happens only on a successful login; a failed attempt
                        // leaves the current RongIM session and its saved token untouched.
                        RongIM.getInstance().logout();
                        SPUtils.getInstance().remove(SpKeyConstant.RONGIM_TOKEN_KEY);
                        SPUtils.getInstance().put(SpKeyConstant.TOKEN_KEY, bean.getData().getAccess_token());
                        // The token is passed on explicitly to the next request rather than read
                        // back from storage.
                        getUserBaseInfo(bean.getData().getAccess_token());
                    }

                    @Override
                    protected void onFailure(LoginBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    private void getUserBaseInfo(String token) {
        addDispose(mModel.getUserBaseInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserBaseInfoBean>() {

                    @Override
                    protected void onSuccess(UserBaseInfoBean bean) {
                        // USER_ID is saved before getUserInfo starts, so it is present even if
                        // that last request fails.
                        SPUtils.getInstance().put(SpKeyConstant.USER_ID, bean.getData().getUserId());
                        getUserInfo(token, bean.getData().getUserId());
                    }

                    @Override
                    protected void onFailure(UserBaseInfoBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    private void getUserInfo(String token, String userId){
        addDispose(mModel.getUserInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {

                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        SPUtils.getInstance().put(SpKeyConstant.USER_INFO_KEY, new Gson().toJson(bean.getData()));
                        mView.doJump();
                        // The admin check reads the JSON just written back from SPUtils and parses
                        // it again rather than using bean.getData(); it runs after doJump has been
                        // called, and only an isAdmin value of exactly 1 shows the toast.
                        String userinfo = SPUtils.getInstance().getString(SpKeyConstant.USER_INFO_KEY);
                        UserInfoBean.DataBean userInfoBean = new Gson().fromJson(userinfo, UserInfoBean.DataBean.class);
                        if(userInfoBean.getIsAdmin() == 1) {
                            mView.showToast("审核人员请使用电脑登录");
                        }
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
