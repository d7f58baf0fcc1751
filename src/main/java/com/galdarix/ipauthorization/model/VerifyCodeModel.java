/*
 * Asks the server to send a verification code to a phone number through CommonService.sendCode,
 * the same call RegisterModel uses, and returns the Flowable as is.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.VerifyCodeContract;

import io.reactivex.Flowable;

public class VerifyCodeModel extends BaseModel implements VerifyCodeContract.Model {
    @Override
    public Flowable<BaseBean> sendCode(String phone) {
        return mRetrofitManager.getRetrofitService(CommonService.class).sendCode(phone);
    }
}
