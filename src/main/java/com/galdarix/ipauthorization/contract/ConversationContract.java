/*
 * Fetches a chat target's user info. startGetUserInfo receives both the token and the target id
 * and passes them to the Model, and the resulting UserInfoBean reaches the View through
 * setHeadViewData.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 会话契约类
 *
 */
public interface ConversationContract {
    interface Model extends IModel {
        /**
         * 获取目标用户信息
         *
         * @param targetId 目标用户锁
         * @return
         */
        Flowable<UserInfoBean> getTargetUserInfo(String token, String targetId);
    }

    /**
     * Unlike MemberContract's Presenter, this one takes the token as an argument, so its caller
     * must supply it.
     */
    interface Presenter extends IPresenter {
        /**
         * 开始获取目标用户信息
         *
         * @param targetId
         */
        void startGetUserInfo(String token, String targetId);
    }

    interface View extends IView {
        /**
         * 获取目标用户信息成功
         *
         * @param bean
         */
        void setHeadViewData(UserInfoBean bean);
    }
}
