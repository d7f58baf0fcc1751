/*
 * Declares the contract for fetching the latest app version. Neither call takes an argument, and
 * the view receives only the nested DataBean through showUpdateDialog.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.VersionBean;

import io.reactivex.Flowable;

public interface VersionContract {
    interface Model extends IModel {
        Flowable<VersionBean> getLatestVersion();
    }

    interface View extends IView {
        void showUpdateDialog(VersionBean.DataBean data);
    }

    interface Presenter extends IPresenter {
        void getLatestVersion();
    }
}
