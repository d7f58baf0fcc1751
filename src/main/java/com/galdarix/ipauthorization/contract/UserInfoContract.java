/*
 * Declares the contract for refreshing the current user's info. The presenter's getUserInfo takes
 * no argument while the model needs a token and a userId, so the presenter supplies both. The view
 * gets the nested DataBean.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 刷新用户信息
 */

public interface UserInfoContract {
    interface Model extends IModel{
        Flowable<UserInfoBean> getUserInfo(String token,String userId);
    }

    interface View extends IView{
        /**
         * 刷新后的用户信息，已存入本地
         */
        void updateUserInfo(UserInfoBean.DataBean userInfo);
    }

    interface Presenter extends IPresenter{
        void getUserInfo();
    }
}
