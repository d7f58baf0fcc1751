/*
 * Lists articles for the info screen through the same getArticleDemo endpoint the demo and main
 * screens use. Type picks the category, and page and pageSize pick the slice.
 */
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
    @Override
    public Flowable<ArticleBean> getArticleList(int type, int page, int pageSize) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getArticleDemo(type, page, pageSize);
    }
}
