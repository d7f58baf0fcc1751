/*
 * Drives the screen that creates, edits, loads, deletes and takes offline an IP record. Each
 * action sends the stored token with its model call on the IO scheduler and reacts on the main
 * thread. Saving reports isSubmit back through doJump, and loading passes the record's data to
 * updateData. Delete and offline both show a fixed message and close the screen. No action calls
 * the view on failure or exception.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.bean.IpIdBean;
import com.galdarix.ipauthorization.contract.CopyrightRegisterContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CopyrightRegisterPresenter extends BasePresenter<CopyrightRegisterContract.Model, CopyrightRegisterContract.View> implements CopyrightRegisterContract.Presenter {
    public CopyrightRegisterPresenter(CopyrightRegisterContract.Model model, CopyrightRegisterContract.View view) {
        super(model, view);
    }

    /**
     * isSubmit is final so the anonymous subscriber can capture it; the Integer parameters may be
     * null and are passed on unchanged.
     */
    @Override
    public void createOrUpdateIp(final String id, String userId, final int isSubmit, String name, Integer nature, String obligee, Integer classification, String timeUp, String timeDown, Integer authorityScope, String ipRightType, String thumbnail,
                                 String aptitude, String[] sample, String summary) {
        // All fifteen caller values go to the model in parameter order after the token, sample
        // array included.
        addDispose(mModel.createOrUpdateIp(CommonUtils.getToken(), id, userId, isSubmit, name, nature, obligee, classification, timeUp, timeDown, authorityScope, ipRightType, thumbnail, aptitude, sample, summary).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<IpIdBean>() {
                    @Override
                    protected void onSuccess(IpIdBean ipIdBean) {
                        // The view receives the same isSubmit value the caller supplied, so one
                        // callback can branch on the mode that was requested.
                        mView.doJump(isSubmit);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void onFailure(IpIdBean ipIdBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void getIpDetail(String id) {
        addDispose(mModel.getIpDetail(CommonUtils.getToken(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<IpDetailBean>() {
                    @Override
                    protected void onSuccess(IpDetailBean ipDetailBean) {
                        // Only getData() reaches the view, so a response whose data part is null
                        // hands null to updateData.
                        mView.updateData(ipDetailBean.getData());
                    }

                    @Override
                    protected void onFailure(IpDetailBean ipDetailBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void deleteIpById(String id) {
        addDispose(mModel.deleteIp(CommonUtils.getToken(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The message is shown before closeSelf, and doOffline keeps the same
                        // order with its own message.
                        mView.showToast("删除成功");
                        mView.closeSelf();
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void doOffline(String id) {
        addDispose(mModel.doOfflineIp(CommonUtils.getToken(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        mView.showToast("下线成功");
                        mView.closeSelf();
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
