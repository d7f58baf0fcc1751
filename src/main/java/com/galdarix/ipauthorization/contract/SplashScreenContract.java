/*
 * Declares the contract for fetching splash screen content and for recording a click on it by id.
 * The view gets the whole SplashScreenBean, and a no-argument updateClickNumSuccess callback once
 * the click count is updated.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.SplashScreenBean;

import io.reactivex.Flowable;

public interface SplashScreenContract {
    interface Model extends IModel {
        /**
         * The presenter's getSplashScreen takes no argument, so it chooses the terminal value
         * itself.
         */
        Flowable<SplashScreenBean> getSplashScreen(int terminal);

        Flowable<BaseBean> updateSplashClickNum(String id);
    }

    interface View extends IView {
        void updateClickNumSuccess();

        void updateSplashScreen(SplashScreenBean splashScreenBean);
    }

    interface Presenter extends IPresenter {
        void getSplashScreen();

        /**
         * Takes the same id as the model call and needs no token.
         */
        void updateSplashClickNum(String id);
    }
}
