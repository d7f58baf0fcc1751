/*
 * Routes every reply by state_code in onNext to exactly one path. In the token-expired path none
 * of the subclass hooks run, so callers get neither onSuccess nor onFailure then. onError always
 * shows the exception message before calling onException, and onComplete does nothing.
 */
package com.galdarix.ipauthorization.rxjava;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.LoginActivity;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 统一处理接口返回：成功码走 onSuccess；token 过期时清除登录信息并打开登录页；
 * 其它状态码走 onFailure 并提示 state_msg（showErrorMsg 返回 false 时不提示）；异常走 onException。
 */
public abstract class CommonDisposableSubscriber<T extends BaseBean> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (t.getState_code() == CommonConstant.SUCCESS_CODE) {
            onSuccess(t);
        } else if (t.getState_code() == CommonConstant.TOKEN_EXPIRE) {
            CommonUtils.showErrorMsg(t);
            // All four stored login values are removed so the app is signed out. The login screen
            // is then opened from the application context, which is not an activity and so needs
            // FLAG_ACTIVITY_NEW_TASK.
            SPUtils.getInstance().remove(SpKeyConstant.TOKEN_KEY);
            SPUtils.getInstance().remove(SpKeyConstant.USER_ID);
            SPUtils.getInstance().remove(SpKeyConstant.USER_INFO_KEY);
            SPUtils.getInstance().remove(SpKeyConstant.RONGIM_TOKEN_KEY);
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getContext().startActivity(intent);
        } else {
            if (showErrorMsg()) {
                CommonUtils.showErrorMsg(t);
            }
            // onFailure runs whether or not the message was shown.
            onFailure(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        CommonUtils.showExceptionMsg(t);
        onException(t);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 失败时是否提示服务器返回的消息
     */
    protected boolean showErrorMsg() {
        return true;
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(T t);

    protected abstract void onException(Throwable throwable);
}
