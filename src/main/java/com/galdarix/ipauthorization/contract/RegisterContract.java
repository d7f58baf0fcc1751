/*
 * Declares the contract for registering by phone number: sending a code, verifying it, checking
 * whether the number is already registered, and registering. The four presenter methods take
 * exactly the same arguments as their model counterparts. The view gets only startCountDown and
 * doJump, neither of which carries data.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface RegisterContract {
    interface Model extends IModel {
        Flowable<BaseBean> sendCode(String phone);

        Flowable<BaseBean> verifyCode(String phone, String verCode, String recommendUser);

        Flowable<LoginBean> register(String phone, String registerResource, String password, String verCode, String inviteCode);

        Flowable<BaseBean> checkIsRegister(String phone);

        /**
         * getUserBaseInfo and getUserInfo appear only on the model, so no presenter method here
         * maps to them one to one.
         */
        Flowable<UserBaseInfoBean> getUserBaseInfo(String token);

        Flowable<UserInfoBean> getUserInfo(String token, String userId);
    }

    interface View extends IView {
        void startCountDown();

        void doJump();
    }

    interface Presenter extends IPresenter {
        void sendCode(String phone);

        void verifyCode(String phone, String verCode, String recommendUser);

        void register(String phone, String registerResource, String password, String verCode, String inviteCode);

        void checkIsRegister(String phone);
    }
}
