/*
 * Fetches banners for one classify value and hands their data list to the view. The request runs
 * on the IO scheduler and its result arrives on the main thread. On failure or exception the view
 * receives nothing, so any banners already shown stay as they are.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.contract.BannerContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BannerPresenter extends BasePresenter<BannerContract.Model, BannerContract.View>  implements BannerContract.Presenter{
    public BannerPresenter(BannerContract.Model model, BannerContract.View view) {
        super(model, view);
    }

    @Override
    public void getBanner(int classify) {
        // Only classify varies; the other arguments are fixed, with PAGE_SIZE as the page size, so at
        // most that many banners arrive.
        addDispose(mModel.getBanner(0, classify, 1, 1, CommonConstant.PAGE_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean bannerBean) {
                        // Only the data part of the response is passed, so the view never sees the
                        // wrapper bean.
                        mView.updateBanner(bannerBean.getData());
                    }

                    @Override
                    protected void onFailure(BannerBean bannerBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }
}
