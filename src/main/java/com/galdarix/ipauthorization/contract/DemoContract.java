/*
 * Template wiring for a paged article list. The Presenter takes the same type, page number and
 * page size as the Model, which returns an ArticleBean for the View's updateData; finishRefresh is
 * a separate View call.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ArticleBean;

import io.reactivex.Flowable;

/**
 * 模板契约类
 *
 *
 */
public interface DemoContract {
    interface Model extends IModel {
        Flowable<ArticleBean> getDemoList(int type, int pageNum, int pageSize);
    }

    interface Presenter extends IPresenter {
        void getDemoList(int type, int pageNum, int pageSize);
    }

    interface View extends IView {
        void updateData(ArticleBean data);

        void finishRefresh();
    }
}
