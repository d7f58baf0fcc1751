/*
 * Declares the contract for the requirement list and for applying to cooperate on a demand with an
 * IP. The list call carries paging, sort and filter arguments, with most filters passed as
 * strings. The view gets the list with the refresh flag, a finishRefresh signal, and closeSelf.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DemandBean;

import io.reactivex.Flowable;

public interface RequirementContract {
    interface Model extends IModel {
        Flowable<DemandBean> getRequirementList(int checkState, int pageNo, int pageSize, int sortType, String qualification, String type, String authorizationScope,
                                                String isPublish, String rightType);

        /**
         * Takes the token first and then the presenter's four arguments in the same order, so the
         * presenter must add the token.
         */
        Flowable<BaseBean> requirementCooperate(String token, String demandId, String ipId, String applyReason, String userAgent);
    }

    interface View extends IView {
        void updateRequirementList(DemandBean data, boolean isRefresh);

        void finishRefresh();

        void closeSelf();
    }

    interface Presenter extends IPresenter {
        /**
         * isRefresh sits second here but is not passed to the model, so the presenter hands it
         * back through updateRequirementList to the view.
         */
        void getRequirementList(int checkState,boolean isRefresh, int pageNo, int pageSize, int sortType, String qualification, String type, String authorizationScope,
                                String isPublish, String rightType);

        void requirementCooperate(String demandId, String ipId, String applyReason, String userAgent);
    }
}
