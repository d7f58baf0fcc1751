package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.contract.DemoContract;

import io.reactivex.Flowable;

/**
 * This uses the same article endpoint as InfoModel and MainModel, with type selecting the
 * category.
 */
public class DemoModel extends BaseModel implements DemoContract.Model {

    @Override
    public Flowable<ArticleBean> getDemoList(int type, int page, int pageSize) {
        // Page and pageSize are forwarded unchanged, so the first page number is whatever the
        // server expects.
        return mRetrofitManager.getRetrofitService(CommonService.class).getArticleDemo(type, page, pageSize);
    }
}
