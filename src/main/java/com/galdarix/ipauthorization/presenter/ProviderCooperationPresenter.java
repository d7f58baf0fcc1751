/*
 * Submits one cooperation application to the model and tells the view when the server accepts it.
 * The request carries the token and the seven form values, runs on the IO scheduler and reports
 * back on the Android main thread. The subscription is registered through addDispose.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.ProviderCooperationContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProviderCooperationPresenter extends BasePresenter<ProviderCooperationContract.Model, ProviderCooperationContract.View> implements ProviderCooperationContract.Presenter {

    public ProviderCooperationPresenter(ProviderCooperationContract.Model mModel, ProviderCooperationContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void applyProviderCooperation(String userId, String copyrightUserId, String copyrightId, String copyrightTypeId, String copyrightName, String copyrightPrice, String cooperationRemark) {
        // All seven values are strings, including the price. They are forwarded unchanged, in
        // declared order, after the token from CommonUtils.getToken(), and no field is checked
        // here for null or empty.
        addDispose(mModel.applyProviderCooperation(CommonUtils.getToken(),userId, copyrightUserId, copyrightId, copyrightTypeId, copyrightName, copyrightPrice, cooperationRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // success() is the only call this presenter makes on the view, so it is
                        // made only when the reply counts as a success.
                        mView.success();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {

                    }
                }));
    }
}
