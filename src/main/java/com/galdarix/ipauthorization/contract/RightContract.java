package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.RightTypeBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Contract for fetching right types.
 */
public interface RightContract {
    interface Model extends IModel{
        Flowable<RightTypeBean> getRightType(int type);
    }

    interface View extends IView{
        /**
         * typeId is passed back with the list so the view can tell which request the data answers.
         */
        void updateRightData(List<RightTypeBean.DataBean> type, int typeId);
    }

    interface Presenter extends IPresenter{
        /**
         * The presenter's argument is named status, while the model's is named type.
         */
        void getRightType(int status);
    }
}
