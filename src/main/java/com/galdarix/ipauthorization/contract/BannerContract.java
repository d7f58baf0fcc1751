package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BannerBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * banner契约类
 *
 */
public interface BannerContract {
    /**
     * Apart from type, the paging, location and platform arguments are supplied by the Presenter,
     * which takes only type.
     */
    interface Model extends IModel {
        /**
         * 获取banner数据
         *
         * @param type
         * @return
         */
        Flowable<BannerBean> getBanner(int type, int bannerLocation, int pageNum, int pageSize, int browsePlatform);
    }

    /**
     * The Presenter receives only type and must fill the other Model arguments itself.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取banner数据
         *
         * @param type
         */
        void getBanner(int type);
    }

    /**
     * Receives the list of data items, not the whole bean.
     */
    interface View extends IView {
        /**
         * 更新banner数据
         *
         * @param datas
         */
        void updateBanner(List<BannerBean.DataBean> datas);
    }
}
