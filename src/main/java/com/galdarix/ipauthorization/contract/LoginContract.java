package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 登录契约类
 *
 */
public interface LoginContract {
    /**
     * Login returns the token, which the later calls need.
     */
    interface Model extends IModel {
        /**
         * 登录
         *
         * @param mobile 手机号
         * @param pwd    密码
         * @return
         */
        Flowable<LoginBean> login(String mobile, String pwd);

        /**
         * 获取用户信息
         *
         * @param token 签名
         * @return
         */
        Flowable<UserBaseInfoBean> getUserBaseInfo(String token);

        /**
         * 获取用户信息
         *
         * @param targetId 目标用户信息
         * @return
         */
        Flowable<UserInfoBean> getUserInfo(String token, String targetId);
    }

    /**
     * Performs the whole login sequence; the View is told only through doJump.
     */
    interface Presenter extends IPresenter {
        /**
         * 统一登录方法
         *
         * @param phone 手机号
         * @param pwd   密码
         */
        void login(String phone, String pwd);
    }

    /**
     * Called after login and any follow-up info loading are done.
     */
    interface View extends IView {
        /**
         * 跳转界面
         */
        void doJump();
    }
}
