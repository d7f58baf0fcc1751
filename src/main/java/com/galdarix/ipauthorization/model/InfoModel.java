package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.contract.InfoContract;

import io.reactivex.Flowable;

/**
 * 资讯
 */
public class InfoModel extends BaseModel implements InfoContract.Model {
    /**
     * This shares getArticleDemo with DemoModel, so the type value alone picks news articles.
     */
    @Override
    public Flowable<ArticleBean> getArticleList(int page, int pageSize, int type) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getArticleDemo(page, pageSize, type);
    }
}
