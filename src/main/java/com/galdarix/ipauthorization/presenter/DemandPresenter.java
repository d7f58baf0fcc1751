/*
 * Handles a user's demands: saving, listing one's own, loading one, deleting, and listing another
 * member's. Every call adds the stored token, runs on the IO scheduler and returns on the main
 * thread. doComplete is the shared signal for saving, deleting and the end of a successful
 * own-list load, so the view must read it in light of the request it started. List and detail
 * results are passed as whole beans, and no request calls the view on failure or exception.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.contract.DemandContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DemandPresenter extends BasePresenter<DemandContract.Model, DemandContract.View> implements DemandContract.Presenter {

    public DemandPresenter(DemandContract.Model model, DemandContract.View view) {
        super(model, view);
    }

    @Override
    public void createOrUpdateDemand(String demandId, int state, String title, int type, int budget, int qualification, int authorizationScope, int isPublish, String[] rightTypes, String[] icons, String timeLimitBegin, String timeLimitEnd, String shareValue) {
        // The rightTypes and icons arrays go through as given, along with the int fields state and
        // isPublish, in parameter order after the token.
        addDispose(mModel.createOrUpdateDemand(CommonUtils.getToken(), demandId, state, title, type, budget, qualification, authorizationScope, isPublish, rightTypes, icons, timeLimitBegin, timeLimitEnd, shareValue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                       // The same doComplete is also fired by deleteDemand and by getMyDemandList,
                       // so the call alone does not tell the view which request finished.
                       mView.doComplete();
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
    public void getMyDemandList(int page, int rows, Integer status) {
        // status is an Integer and may be null; it is passed to the model unchanged, unlike
        // getMemberDemandList, where it is a required int.
        addDispose(mModel.getMyDemandList(CommonUtils.getToken(), page, rows, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<DemandBean>() {
                    @Override
                    protected void onSuccess(DemandBean demandBean) {
                       mView.getMyDemandSuccess(demandBean);
                    }

                    @Override
                    protected void onFailure(DemandBean demandBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }

                    // RxJava delivers onComplete after the result, so getMyDemandSuccess has
                    // already run when doComplete fires; a stream that ends in an error skips
                    // this.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.doComplete();
                    }
                }));
    }

    @Override
    public void getDemandDetail(String id) {
        addDispose(mModel.getDemandDetail(CommonUtils.getToken(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<DemandDetailBean>() {
                    @Override
                    protected void onSuccess(DemandDetailBean demandDetailBean) {
                        // The whole DemandDetailBean, wrapper included, is passed to the view.
                        mView.updateDemandDetail(demandDetailBean);
                    }

                    @Override
                    protected void onFailure(DemandDetailBean demandDetailBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    @Override
    public void deleteDemand(String id) {
        addDispose(mModel.deleteDemandById(CommonUtils.getToken(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        mView.doComplete();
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
    public void getMemberDemandList(int page, int pageSize, String userId, int status) {
        // The member is chosen by userId while the token still identifies the caller; the result
        // goes to updateMemberDemandList, and no doComplete follows.
        addDispose(mModel.getMemberDemandList(CommonUtils.getToken(), page, pageSize, userId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<DemandBean>() {
                    @Override
                    protected void onSuccess(DemandBean demandBean) {
                        mView.updateMemberDemandList(demandBean);
                    }

                    @Override
                    protected void onFailure(DemandBean demandBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
