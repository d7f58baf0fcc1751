/*
 * Changes the password by sending the stored token with the old and new passwords, then shows a
 * toast and jumps on success.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ModifyPwdContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.Model, ModifyPwdContract.View> implements ModifyPwdContract.Presenter {

    public ModifyPwdPresenter(ModifyPwdContract.Model model, ModifyPwdContract.View mView) {
        super(model, mView);
    }

    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        // Both passwords reach the model as given; no check that they differ or meet any length
        // rule is done in this presenter.
        addDispose(mModel.modifyPwd(CommonUtils.getToken(), oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        mView.showToast("修改密码成功");
                        // doJump runs only after the toast and only on success; failures leave the
                        // view where it is.
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(BaseBean data) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
