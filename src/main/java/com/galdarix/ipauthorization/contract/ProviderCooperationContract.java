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
        Flowable<BaseBean> applyProviderCooperation(String token, String userId, String copyrightUserId,
                                                    String copyrightId, String copyrightTypeId, String copyrightName, String copyrightPrice, String cooperationRemark);
    }

    interface View extends IView {
        void success();
    }

    interface Presenter extends IPresenter {
        /**
         * Takes the same fields as the model call except the token.
         */
        void applyProviderCooperation(String userId, String copyrightUserId,
                                      String copyrightId, String copyrightTypeId, String copyrightName, String copyrightPrice, String cooperationRemark);
    }
}
