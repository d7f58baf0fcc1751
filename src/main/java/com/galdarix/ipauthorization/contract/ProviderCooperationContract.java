package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * Contract for submitting a cooperation request to a provider.
 */
public interface ProviderCooperationContract {
    interface Model extends IModel {
        /**
         * Every form field is passed through as a separate string, and the only result the view
         * sees is success().
         */
        Flowable<BaseBean> applyProviderCooperation(String token, String providerId, String applyName,
                                                    String applyPhone, String companyName, String position, String content, String remark);
    }

    interface View extends IView {
        void success();
    }

    interface Presenter extends IPresenter {
        /**
         * Takes the same fields as the model call except the token.
         */
        void applyProviderCooperation(String providerId, String applyName,
                                      String applyPhone, String companyName, String position, String content, String remark);
    }
}
