/*
 * Supports password recovery without a token: checking whether a mobile number is registered,
 * sending it a code and resetting the password with that code. Nothing here enforces calling them
 * in that order.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ForgetPwdContract;

import io.reactivex.Flowable;

/**
 * 忘记密码
 */
public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    /**
     * This sends a verification code to the given mobile number.
     */
    @Override
    public Flowable<BaseBean> sendCode(String mobile) {
        return mRetrofitManager.getRetrofitService(CommonService.class).sendCode(mobile);
    }

    @Override
    public Flowable<BaseBean> resetPassword(String mobile, String code, String password) {
        // The mobile number, code and new password are sent together. Nothing here checks the
        // code.
        return mRetrofitManager.getRetrofitService(CommonService.class).resetPassword(mobile, code, password);
    }

    @Override
    public Flowable<BaseBean> checkIsRegister(String mobile) {
        return mRetrofitManager.getRetrofitService(CommonService.class).checkIsRegister(mobile);
    }
}
