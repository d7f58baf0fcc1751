/*
 * Submits the user's feedback text to the server and, once it is accepted, shows a toast and
 * closes the screen.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.FeedbackContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> implements FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View mView) {
        super(model, mView);
    }

    @Override
    public void doFeedback(String content) {
        // Besides the text, the request carries the token, the fixed value 200 and the phone
        // number from CommonUtils.getUserInfo(); that call's result is dereferenced directly, so
        // it must not be null when doFeedback runs.
        addDispose(mModel.doFeedback(CommonUtils.getToken(), 200, CommonUtils.getUserInfo().getTel(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {

                    @Override
                    protected void onSuccess(BaseBean data) {
                        // The toast comes before closeSelf, and both happen only on success; on
                        // other outcomes the screen is left as it is.
                        mView.showToast("提交反馈成功");
                        mView.closeSelf();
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
