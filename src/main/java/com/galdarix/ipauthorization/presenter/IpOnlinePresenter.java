/*
 * Submits an IP listing to go online, carrying a title, begin and end dates, a price and a
 * free-text field, and on success shows a toast and closes the screen.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.IpOnlineContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IpOnlinePresenter extends BasePresenter<IpOnlineContract.Model, IpOnlineContract.View> implements IpOnlineContract.Presenter {

    public IpOnlinePresenter(IpOnlineContract.Model model, IpOnlineContract.View mView) {
        super(model, mView);
    }

    @Override
    public void doOnline(String ipId, String listingTitle, String listingBeginDate, String listingEndDate, String listingPrice, String textarea) {
        // All six strings reach the model unchanged behind the token; the dates and price are not
        // parsed or checked here, so malformed values are sent as they are.
        addDispose(mModel.doOnline(CommonUtils.getToken(), ipId, listingTitle, listingBeginDate, listingEndDate, listingPrice, textarea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        mView.showToast("上线成功");
                        // closeSelf follows the toast only on success; after any other outcome the
                        // screen is left open.
                        mView.closeSelf();
                    }

                    @Override
                    protected void onFailure(BaseBean bean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
