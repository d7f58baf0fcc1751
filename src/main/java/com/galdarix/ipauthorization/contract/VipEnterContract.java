/*
 * Declares the contract for updating a company or personal user's info and reloading it. The model
 * has separate company and personal updates, each taking a token, a profile string and a data
 * string, plus getUserInfo by token and userId. The presenter exposes only updateUserInfo, and the
 * view gets a no-argument doJump.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface VipEnterContract {
    interface Model extends IModel{

        Flowable<BaseBean> updateCompanyUserInfo(String token,String profile, String data);

        Flowable<BaseBean> updatePersonalUserInfo(String token,String profile, String data);

        Flowable<UserInfoBean> getUserInfo(String token,String userId);
    }

    interface View extends IView{
        void doJump();

    }

    interface Presenter extends IPresenter{
        /**
         * type decides which model update is used, and the other fields are folded into the
         * profile and data strings.
         */
        void updateUserInfo(String userId, String headImg, int type, String memberName, String tel, String email, String address, String intro);


    }
}
