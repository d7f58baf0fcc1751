package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;

import io.reactivex.Flowable;

/**
 * Contract for listing a provider's services.
 */
public interface ProviderServiceContract {
    interface Model extends IModel {
        /**
         * The model takes a verifyState argument that the presenter method lacks, so the presenter
         * must choose the verifyState itself.
         */
        Flowable<ProviderServiceListBean> getProviderServiceListById(int pageNum, int pageSize, String userId, int verifyState);
    }

    interface View extends IView {
        void updateProviderServiceList(ProviderServiceListBean data);

        void finishRefresh();
    }

    interface Presenter extends IPresenter {
        void getProviderServiceListById(int pageNum, int pageSize, String userId);
    }
}
