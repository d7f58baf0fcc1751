/*
 * Declares the contract for the RongIM chat connection. The model's token call takes a userId
 * string, while the presenter takes a whole user DataBean, so the presenter has to pull the id out
 * of it. connectRongIM needs the resulting RongIMToken, which means a token must be obtained
 * before connecting.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.RongIMToken;
import com.galdarix.ipauthorization.bean.RongUserBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface RongIMContract {
    interface Model extends IModel {
        Flowable<RongIMToken> getRongIMToken(String userId);

        Flowable<RongUserBean> getUserInfoById(String targetId);
    }

    interface View extends IView {
        void refreshConversionFragment();
    }

    interface Presenter extends IPresenter {
        void getRongIMToken(UserInfoBean.DataBean user);

        void setRongUserProvider();

        void connectRongIM(RongIMToken rongIMToken);

        void startRongIM();

        void getIPUserInfo(String targetId);
    }
}
