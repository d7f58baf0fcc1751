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
     * Apart from classify, the type, online and paging arguments are supplied by the Presenter,
     * which takes only classify.
     */
    interface Model extends IModel {
        /**
         * 获取banner数据
         *
         * @param type
         * @param classify 展示页面
         * @return
         */
        Flowable<BannerBean> getBanner(int type, int classify, int online, int pageNo, int pageSize);
    }

    /**
     * The Presenter receives only classify and must fill the other Model arguments itself.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取banner数据
         *
         * @param classify 展示页面
         */
        void getBanner(int classify);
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
