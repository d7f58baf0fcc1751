/*
 * Fetches the count of unread system messages for the session token through
 * CommonService.getUnReadSysMsgNum, returning the Flowable without change, caching or scheduling.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.contract.UnReadSysMsgContract;

import io.reactivex.Flowable;

public class UnReadSysMsgModel extends BaseModel implements UnReadSysMsgContract.Model {
    @Override
    public Flowable<UnReadSystemMsgBean> getUnReadSysMsgNum(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getUnReadSysMsgNum(token);
    }
}
