/*
 * Feeds the main screen three paged lists: success-case articles, info items and hot IPs. Each
 * method gets CommonService and returns its Flowable unchanged, and none of them sends a token.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.InfoBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.contract.MainContract;

import io.reactivex.Flowable;

public class MainModel extends BaseModel implements MainContract.Model {

    @Override
    public Flowable<ArticleBean> getSuccessDemo(int type, int page, int pageSize) {
        // This shares getArticleDemo with InfoModel and DemoModel, and only type sets these calls
        // apart.
        return mRetrofitManager.getRetrofitService(CommonService.class).getArticleDemo(type, page, pageSize);
    }

    @Override
    public Flowable<InfoBean> getInfo(int page, int pageSize) {
        // Unlike the article calls, this takes no type and returns an InfoBean instead of an
        // ArticleBean.
        return mRetrofitManager.getRetrofitService(CommonService.class).getInfo(page, pageSize);
    }

    @Override
    public Flowable<IpBean> getHotIp(int page, int pageSize) {
        // Page and pageSize pick which hot IPs are returned, and how many.
        return mRetrofitManager.getRetrofitService(CommonService.class).getHotIp(page, pageSize);
    }

}
