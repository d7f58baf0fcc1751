/*
 * Uploads files as OkHttp multipart parts, either one part or a list, together with action,
 * userId, sort, kind and bucketName strings.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.MultiUploadResultBean;
import com.galdarix.ipauthorization.bean.SingleUploadResultBean;
import com.galdarix.ipauthorization.contract.UploadContract;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadModel extends BaseModel implements UploadContract.Model {
    @Override
    public Flowable<SingleUploadResultBean> singleUpload(MultipartBody.Part part, String action, String userId, String sort,String kind, String bucketName) {
        // Both methods pass the same five strings in the same order; the part or list is handed
        // over as given, so building the parts is the caller's job, and no check for an empty list
        // is made here.
        return mRetrofitManager.getRetrofitService(CommonService.class).singleUpload(part, action, userId, sort,kind, bucketName);
    }

    @Override
    public Flowable<MultiUploadResultBean> multiUpload(List<MultipartBody.Part> part, String action, String userId, String sort,String kind, String bucketName) {
        return mRetrofitManager.getRetrofitService(CommonService.class).multiUpload(part, action, userId, sort,kind, bucketName);
    }
}
