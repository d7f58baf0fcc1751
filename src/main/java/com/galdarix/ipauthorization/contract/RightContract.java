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
         * type is passed back with the list so the view can tell which request the data answers.
         */
        void updateRightData(List<RightTypeBean.DataBean> data, int type);
    }

    interface Presenter extends IPresenter{
        void getRightType(int type);
    }
}
