/*
 * Declares the contract for sending a verification code to a phone number. Presenter and model
 * take the same phone string, and the view declares no callbacks, so no outcome is reported
 * through it.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

public interface VerifyCodeContract {
    interface Model extends IModel {
        Flowable<BaseBean> sendCode(String phone);
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter {
        void sendCode(String phone);
    }
}
