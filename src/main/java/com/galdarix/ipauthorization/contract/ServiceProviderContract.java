/*
 * Presenter and model take the same four arguments and no token. The view gets the whole
 * ServiceProviderBean and a separate finishRefresh call.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;

import io.reactivex.Flowable;

/**
 * Contract for the service provider list, filtered by user and keywords.
 */
public interface ServiceProviderContract {
    interface Model extends IModel {
        Flowable<ServiceProviderBean> getServiceProviderList(int pageNum, int pageSize, String userId, String keywords);
    }

    interface View extends IView {
        void updateServiceProviderList(ServiceProviderBean data);

        void finishRefresh();
    }

    interface Presenter extends IPresenter {
        void getServiceProviderList(int pageNum, int pageSize, String userId, String keywords);
    }
}
