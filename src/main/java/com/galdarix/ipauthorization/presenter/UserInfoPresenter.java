/*
 * Fetches the current user's profile with the stored token and user id. On success it stores the
 * data as JSON under USER_INFO_KEY in shared preferences and then passes the same data to the view
 * on the main thread.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.UserInfoContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [个人信息]
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View>
        implements UserInfoContract.Presenter {

    public UserInfoPresenter(UserInfoContract.Model mModel, UserInfoContract.View mView) {
        super(mModel, mView);
    }

    /**
     * Fetches the current user, overwrites the cached user JSON and hands the data to the view.
     */
    @Override
    public void getUserInfo() {
        // Both the token and the user id are read from CommonUtils when the request is made.
        addDispose(mModel.getUserInfo(CommonUtils.getToken(), CommonUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {

                    @Override
                    protected void onSuccess(UserInfoBean userBean) {
                        //拿到服务器返回的用户信息，更新本地用户信息
                        SPUtils.getInstance().put(SpKeyConstant.USER_INFO_KEY, new Gson().toJson(userBean.getData()));
                        // The view gets the same data object that was just serialized, so the
                        // cache and the screen match.
                        mView.updateUserInfo(userBean.getData());
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }

                    @Override
                    protected void onFailure(UserInfoBean userBean) {
                    }
                }));
    }
}
