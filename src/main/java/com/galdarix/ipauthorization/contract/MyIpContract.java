/*
 * The model call takes a token that the presenter call lacks, so the presenter must supply the
 * token before asking the model for the paged IP list. The view receives the whole IpBean.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.IpBean;

import io.reactivex.Flowable;

/**
 * Contract for listing a user's IP entries, paged and filtered by state.
 */
public interface MyIpContract {
    interface Model extends IModel {
        Flowable<IpBean> getMyIpList(String token, int pageNum, int pageSize, String userId, int state);
    }

    interface View extends IView {
        void updateData(IpBean ipBean);

        void finishRefresh();
    }

    interface Presenter extends IPresenter {
        void getMyIpList(int pageNum, int pageSize, String userId, int state);
    }
}
