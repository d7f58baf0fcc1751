package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MyIpContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a user's own IP list, filtered by state.
 */
public class MyIpPresenter extends BasePresenter<MyIpContract.Model, MyIpContract.View> implements MyIpContract.Presenter {

    public MyIpPresenter(MyIpContract.Model mModel, MyIpContract.View mView) {
        super(mModel, mView);
    }


    @Override
    public void getMyIpList(int pageNum, int pageSize, String userId, int state) {
        // The filters go to the model as given; no check is made here on empty or null userId.
        addDispose(mModel.getMyIpList(CommonUtils.getToken(),pageNum, pageSize, userId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<IpBean>() {
                    @Override
                    protected void onSuccess(IpBean bean) {
                        mView.updateData(bean);
                    }

                    @Override
                    protected void onFailure(IpBean bean) {

                    }

                    @Override
                    protected void onException(Throwable e) {
                        // After an error onComplete is not called, so the refresh is finished here.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.finishRefresh();
                    }
                }));
    }
}
