package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.contract.RequirementContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the requirement list and for applying to cooperate on a requirement.
 */
public class RequirementPresenter extends BasePresenter<RequirementContract.Model, RequirementContract.View> implements RequirementContract.Presenter {

    public RequirementPresenter(RequirementContract.Model mModel, RequirementContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void getRequirementList(int checkState, boolean isRefresh, int pageNo, int pageSize, int sortType, String qualification, String type, String authorizationScope, String isPublish, String rightType) {
        // isRefresh is not sent to the model; it is passed back to the view so the view can handle
        // a new list differently from a further page.
        addDispose(mModel.getRequirementList(checkState, pageNo, pageSize, sortType, qualification, type, authorizationScope, isPublish, rightType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DemandBean>() {
                    @Override
                    protected void onSuccess(DemandBean bean) {
                        // The callback uses isRefresh, which is allowed because it is effectively
                        // final.
                        mView.updateRequirementList(bean, isRefresh);
                    }

                    @Override
                    protected void onFailure(DemandBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // The refresh indicator stops on completion, whether or not the server
                        // accepted the request.
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }

    @Override
    public void requirementCooperate(String demandId, String ipId, String applyReason, String userAgent) {
        // The cooperation request sends the current token; on success the toast is shown, then the
        // screen closes.
        addDispose(mModel.requirementCooperate(CommonUtils.getToken(), demandId, ipId, applyReason, userAgent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        mView.showToast("提交成功");
                        mView.closeSelf();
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
