/*
 * Declares the contract for uploading one file or several. The presenter receives java.io.File
 * objects plus an int type, while the model takes OkHttp MultipartBody.Part values, so the
 * presenter must wrap each file as a part before calling the model. type is not a model argument;
 * it comes back in every view callback so the view can tell which upload finished or failed.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.MultiUploadResultBean;
import com.galdarix.ipauthorization.bean.SingleUploadResultBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface UploadContract {
    interface Model extends IModel {

        /**
         * action, userId, sort, kind and bucketName go with the file, and the presenter fills them
         * in.
         */
        Flowable<SingleUploadResultBean> singleUpload(MultipartBody.Part file, String action,
                                                      String userId, String sort,
                                                      String kind, String bucketName);

        /**
         * Takes the list of parts with the same five extra strings as singleUpload.
         */
        Flowable<MultiUploadResultBean> multiUpload(List<MultipartBody.Part> parts, String action,
                                                    String userId, String sort,
                                                    String kind, String bucketName);

    }

    interface View extends IView {
        void singleUploadSuccess(String fileUrl, int type);

        void multiUploadSuccess(List<String> fileUrl, int type);

        void uploadFailure(String message, int type);

    }

    interface Presenter extends IPresenter {
        //上传文件
        void singleUpload(File file, int type);

        void multiUpload(List<File> file, int type);
    }
}
