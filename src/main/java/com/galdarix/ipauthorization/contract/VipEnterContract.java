package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * Contract for updating the user's company or personal info.
 */
public interface VipEnterContract {
    interface Model extends IModel{

        Flowable<BaseBean> updateCompanyUserInfo(String token,String userId, String content);

        Flowable<BaseBean> updatePersonalUserInfo(String token,String userId, String content);

        Flowable<UserInfoBean> getUserInfo(String token,String userId);
    }

    interface View extends IView{
        void doJump();

    }

    interface Presenter extends IPresenter{
        /**
         * userRole decides which model update is used, and the other fields are folded into the
         * single content string.
         */
        void updateUserInfo(String userId, String certInfo, int userRole, String companyName, String companyGen, String addAddress, String businessType, String remarkInfo);


    }
}
