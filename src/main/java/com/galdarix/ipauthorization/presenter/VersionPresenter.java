/*
 * Asks the server for the newest app version, then either opens the update dialog with the reply's
 * data or shows a toast saying the app is current. The request runs on an io thread and the view
 * is called on the main thread.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.VersionBean;
import com.galdarix.ipauthorization.contract.VersionContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [版本更新]
 */
public class VersionPresenter extends BasePresenter<VersionContract.Model, VersionContract.View>
        implements VersionContract.Presenter {

    public VersionPresenter(VersionContract.Model mModel, VersionContract.View mView) {
        super(mModel, mView);
    }

    /**
     * The server's latest versionCode is compared with the installed one; only a higher code opens
     * the update dialog.
     */
    @Override
    public void getLatestVersion() {
        // Non-success codes and network errors never reach onSuccess; CommonDisposableSubscriber
        // shows their messages.
        addDispose(mModel.getLatestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<VersionBean>() {

                    @Override
                    protected void onSuccess(VersionBean versionBean) {
                        VersionBean.DataBean data = versionBean.getData();
                        // A reply without data also gives the toast. Example: server code 12
                        // against installed 11 opens the dialog, and 11 against 11 gives the
                        // toast.
                        if (data != null && data.getVersionCode() > AppUtils.getAppVersionCode()) {
                            mView.showUpdateDialog(data);
                        } else {
                            mView.showToast("当前已是最新版本");
                        }
                    }

                    @Override
                    protected void onFailure(VersionBean versionBean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
