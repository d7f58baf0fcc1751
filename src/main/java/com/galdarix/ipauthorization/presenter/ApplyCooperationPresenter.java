/*
 * Loads option lists and submits a cooperation application through the model. Every request starts
 * on the RxJava IO scheduler and delivers its result on the Android main thread before the view is
 * touched. getRightType and getRightCategory both query the model's getRightType with a parent id
 * and differ only in which view method receives the RightTypeBean, so the caller picks the target
 * list by the method it calls. applyCooperation adds the stored token, and on success shows a
 * fixed message and then asks the view to jump. In every request the view gets no call on failure
 * or exception.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.contract.ApplyCooperationContract;
import com.galdarix.ipauthorization.model.ApplyCooperationModel;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplyCooperationPresenter extends BasePresenter<ApplyCooperationContract.Model, ApplyCooperationContract.View> implements ApplyCooperationContract.Presenter {
    /**
     * Takes the concrete ApplyCooperationModel while the base class is typed by the contract's
     * Model, so mModel can hold any contract model but this constructor needs that class.
     */
    public ApplyCooperationPresenter(ApplyCooperationModel model, ApplyCooperationContract.View view) {
        super(model, view);
    }

    @Override
    public void getRightType(int parentId) {
        // The request carries only parentId and no token; the subscriber returned by subscribeWith
        // is handed to addDispose from the base presenter.
        addDispose(mModel.getRightType(parentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<RightTypeBean>() {
                    @Override
                    protected void onSuccess(RightTypeBean rightTypeBean) {
                        mView.updateRightType(rightTypeBean);
                    }

                    @Override
                    protected void onFailure(RightTypeBean rightTypeBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void getRightCategory(int parentId) {
        // Same model call and parentId handling as getRightType; only the result is routed to
        // updateRightCategory instead of updateRightType.
        addDispose(mModel.getRightType(parentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<RightTypeBean>() {
                    @Override
                    protected void onSuccess(RightTypeBean rightTypeBean) {
                        mView.updateRightCategory(rightTypeBean);
                    }

                    @Override
                    protected void onFailure(RightTypeBean rightTypeBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void applyCooperation(String ipId, String userId, int type, String describes, String inputOutput, String authoTimeUp, String authoTimeDown, String categories, String rightTypes, String userAgent) {
        // The token is read from CommonUtils at call time and passed first, ahead of the caller's
        // values in their given order.
        addDispose(mModel.applyCooperation(CommonUtils.getToken(), ipId, userId, type, describes, inputOutput, authoTimeUp, authoTimeDown, categories, rightTypes, userAgent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The message is shown before doJump; both run on the main thread because
                        // of observeOn above.
                        mView.showToast("申请已提交，请您耐心等待审核");
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
