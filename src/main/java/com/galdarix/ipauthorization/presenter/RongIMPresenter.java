/*
 * Gets a RongIM chat token for the current user, saves it in shared preferences and connects the
 * RongIM client with it. Once connected, it registers a user-info provider that looks up each chat
 * user id on the app's backend. startRongIM starts the chain: getRongIMToken, then connectRongIM,
 * then setRongUserProvider, with getIPUserInfo running on every provider lookup. Each network call
 * subscribes on the io scheduler, delivers on the main thread, and is registered with addDispose.
 */
package com.galdarix.ipauthorization.presenter;

import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.RongIMToken;
import com.galdarix.ipauthorization.bean.RongUserBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.RongIMContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [连接RongIM]
 */
public class RongIMPresenter extends BasePresenter<RongIMContract.Model, RongIMContract.View>
        implements RongIMContract.Presenter {

    public RongIMPresenter(RongIMContract.Model mModel, RongIMContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getRongIMToken(UserInfoBean.DataBean dataBean) {
        // startRongIM passes CommonUtils.getUserInfo() straight in, so a null user ends the whole
        // chain here without a sign. No token is requested and no connection is made.
        if (dataBean == null) {
            return;
        }
        addDispose(mModel.getRongIMToken(dataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<RongIMToken>() {
                    @Override
                    protected void onSuccess(RongIMToken rongIMToken) {
                        LogUtils.i("get Rong Token onSuccess");
                        // The token is stored before connecting, so it stays saved even when the
                        // connection attempt that follows fails.
                        SPUtils.getInstance().put(SpKeyConstant.RONGIM_TOKEN_KEY, rongIMToken.getData());
                        connectRongIM(rongIMToken);
                    }

                    @Override
                    protected void onFailure(RongIMToken rongIMToken) {
                        // On failure or exception only a log line is written, so RongIM stays
                        // disconnected and the view is not told.
                        LogUtils.e("get Rong Token onFailure");
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        LogUtils.e("get Rong Token onException" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void connectRongIM(RongIMToken rongIMToken) {
        // Connects only when the running process name equals the app's package name, i.e. in the
        // main process. In any other process of the app this method does nothing.
        if (BaseApplication.getContext().getApplicationInfo().packageName.equals(
                CommonUtils.getCurProcessName(BaseApplication.getContext()))) {
            RongIM.connect(rongIMToken.getData(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token only produces a toast; nothing reconnects, clears the
                    // stored token or sends the user back to login.
                    ToastUtils.showLong("IM token 失效，请重新登录");
                    //Todo:Token失效
                }

                // The provider is registered only after a successful connect, right after the view
                // refreshes its conversation list.
                @Override
                public void onSuccess(String userId) {
                    //连接成功后刷新会话列表
                    mView.refreshConversionFragment();
                    //设置rongIM用户信息提供者
                    setRongUserProvider();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showLong("error:" + errorCode.getMessage());
                }
            });
        }
    }

    @Override
    public void setRongUserProvider() {
        // The provider returns null at once and starts an asynchronous backend lookup. When the
        // lookup returns, getIPUserInfo pushes the result into RongIM through
        // refreshUserInfoCache.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String rongUserId) {
                getIPUserInfo(rongUserId);
                return null;
            }
        }, false);//不缓存用户信息
    }


    @Override
    public void getIPUserInfo(String rongUserId) {
        // The provider can call in at any time after connecting; with no model the lookup is
        // skipped and the user stays without a name or avatar.
        if (mModel == null) {
            return;
        }
        addDispose(mModel.getUserInfoById(rongUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<RongUserBean>() {
                    @Override
                    public void onNext(RongUserBean rongUserBean) {
                        LogUtils.i("RongUserBean==" + rongUserBean.toString());
                        RongUserBean.DataBean dataBean = rongUserBean.getData();
                        // A response with no data, and any error (onError is empty), leave
                        // RongIM's cache unchanged for that user id.
                        if (dataBean != null) {
                            UserInfo userInfo = new UserInfo(dataBean.getId(),
                                    dataBean.getIpAuthorName(),
                                    Uri.parse(dataBean.getHeadImg()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void startRongIM() {
        // Entry point that reads the stored user and starts the token, connect and provider chain.
        getRongIMToken(CommonUtils.getUserInfo());
    }
}
