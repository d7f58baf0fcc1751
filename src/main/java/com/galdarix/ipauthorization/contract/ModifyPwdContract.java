package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * 修改密码契约类
 *
 */
public interface ModifyPwdContract {
    /**
     * The new password is sent once; any check that it matches a confirmation is done before this
     * call.
     */
    interface Model extends IModel {
        /**
         * 修改密码
         *
         * @param token          签名
         * @param userPwdOld     旧密码
         * @param userPwdUpdate  新密码
         * @return
         */
        Flowable<BaseBean> modifyPwd(String token, String userPwdOld, String userPwdUpdate);
    }

    /**
     * newPwd becomes userPwdUpdate.
     */
    interface Presenter extends IPresenter {
        /**
         * 修改密码
         *
         * @param oldPwd 旧密码
         * @param newPwd 新密码
         */
        void modifyPwd(String oldPwd, String newPwd);
    }

    /**
     * Called after the password change succeeds.
     */
    interface View extends IView {
        /**
         * 修改密码完成
         */
        void doJump();
    }
}
