/*
 * Fetches the latest version data through CommonService.getLatestVersion; the request takes no
 * parameters at all, and the Flowable is returned unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.VersionBean;
import com.galdarix.ipauthorization.contract.VersionContract;

import io.reactivex.Flowable;

public class VersionModel extends BaseModel implements VersionContract.Model {
    @Override
    public Flowable<VersionBean> getLatestVersion() {
        return mRetrofitManager.getRetrofitService(CommonService.class).getLatestVersion();
    }
}
