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
    public void getRequirementList(int pageNum, boolean isSearch, int pageSize, int sortType, int requireSource, String industry, String area, String budget, String cooperateType, String requireState) {
        // isSearch is not sent to the model; it is passed back to the view so the view can handle
        // a search result differently from a plain list.
        addDispose(mModel.getRequirementList(pageNum, pageSize, sortType, requireSource, industry, area, budget, cooperateType, requireState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<DemandBean>() {
                    @Override
                    protected void onSuccess(DemandBean bean) {
                        // The lambda uses isSearch, which is allowed because it is effectively
                        // final.
                        mView.updateRequirementList(bean, isSearch);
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
    public void requirementCooperate(String applyName, String providerCompany, String providerItem, String providerPhone) {
        // The cooperation request sends the current token; on success the toast is shown, then the
        // screen closes.
        addDispose(mModel.requirementCooperate(CommonUtils.getToken(), applyName, providerCompany, providerItem, providerPhone)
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
