/*
 * Changes the password of the token's user by sending the old and new passwords to
 * CommonService.modifyPassword, then returns its Flowable.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ModifyPwdContract;

import io.reactivex.Flowable;

/**
 * 修改密码
 */
public class ModifyPwdModel extends BaseModel implements ModifyPwdContract.Model {

    @Override
    public Flowable<BaseBean> modifyPwd(String token, String oldPassword, String newPassword) {
        // Both passwords are sent as given. Nothing here checks that they differ or follow any
        // rule.
        return mRetrofitManager.getRetrofitService(CommonService.class).modifyPassword(token, oldPassword, newPassword);
    }
}
