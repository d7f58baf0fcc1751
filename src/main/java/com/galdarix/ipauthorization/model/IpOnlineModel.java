/*
 * Lists an IP for trade by sending the IP id with the listing's title, date range, price and
 * description to CommonService.doOnlineIp, then returns its Flowable.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.contract.IpOnlineContract;

import io.reactivex.Flowable;

public class IpOnlineModel extends BaseModel implements IpOnlineContract.Model {


    /**
     * All listing fields are plain strings forwarded in order to doOnlineIp.
     */
    @Override
    public Flowable<BaseBean> doOnline(String token, String ipId, String listingTitle, String listingBeginDate, String listingEndDate, String listingPrice, String textarea) {
        // Dates and price stay strings, so nothing is parsed or checked here, and any formatting
        // is left to the caller.
        return mRetrofitManager.getRetrofitService(CommonService.class).doOnlineIp(token, ipId, listingTitle, listingBeginDate, listingEndDate, listingPrice, textarea);
    }
}
