/*
 * Fetches another member's details. The Presenter takes only the target id, so it must supply the
 * token that the Model's getUserInfo needs. The View's updateData receives just the UserInfoBean's
 * DataBean, so the Presenter unwraps the bean before it reaches the screen.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 会员详情契约类
 *
 */
public interface MemberContract {
    interface Model extends IModel {
        /**
         * 获取用户详细信息
         *
         * @param targetId 目标用户
         * @return
         */
        Flowable<UserInfoBean> getUserInfo(String token, String targetId);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取用户详细信息
         *
         * @param targetId
         */
        void getUserInfo(String targetId);
    }

    interface View extends IView {
        /**
         * 获取用户详细信息成功
         *
         * @param data
         */
        void updateData(UserInfoBean.DataBean data);
    }
}
