package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * 忘记密码契约类
 *
 */
public interface ForgetPwdContract {
    /**
     * No call here needs a token, since the user is not logged in.
     */
    interface Model extends IModel {
        /**
         * 发送验证码
         *
         * @param mobile 手机号
         * @return
         */
        Flowable<BaseBean> sendCode(String mobile);

        /**
         * 重置密码
         *
         * @param mobile        手机号
         * @param vcode         验证码
         * @param userPwdUpdate 新密码
         * @return
         */
        Flowable<BaseBean> resetPassword(String mobile, String vcode, String userPwdUpdate);

        /**
         * 检查手机号是否注册
         *
         * @param mobile 手机号
         * @return
         */
        Flowable<BaseBean> checkIsRegister(String mobile);
    }

    /**
     * Typical order: checkIsRegister, then sendCode, then resetPassword.
     */
    interface Presenter extends IPresenter {
        /**
         * 发送验证码
         *
         * @param mobile 手机号
         */
        void sendCode(String mobile);

        /**
         * 重置密码
         *
         * @param mobile 手机号
         * @param vcode  验证码
         * @param pwd    新密码
         */
        void resetPassword(String mobile, String vcode, String pwd);

        /**
         * 检查手机号是否注册
         *
         * @param mobile 手机号
         */
        void checkIsRegister(String mobile);
    }

    /**
     * startCountDown follows a code that was sent; doJump follows the reset.
     */
    interface View extends IView {
        /**
         * 开启倒计时
         */
        void startCountDown();

        /**
         * 跳转
         */
        void doJump();
    }
}
