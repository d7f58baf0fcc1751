/*
 * Uploads one or more files as multipart parts and reports the returned file URLs to the view. The
 * caller's requestCode is passed back unchanged so the caller can tell which upload finished.
 * singleUpload and multiUpload build their parts the same way and judge the result by result_code.
 * getUrlList turns a multi-upload response into its URL list. Requests subscribe on the io
 * scheduler and deliver on the main thread.
 */
package com.galdarix.ipauthorization.presenter;

import android.annotation.SuppressLint;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.MultiUploadResultBean;
import com.galdarix.ipauthorization.bean.SingleUploadResultBean;
import com.galdarix.ipauthorization.contract.UploadContract;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [文件上传]
 */
public class UploadPresenter extends BasePresenter<UploadContract.Model, UploadContract.View>
        implements UploadContract.Presenter {

    public UploadPresenter(UploadContract.Model mModel, UploadContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void singleUpload(File file, final int requestCode) {
        // Every file is sent as image/png under the form field "file", whatever its real type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                file.getName(), requestBody);
        // The fixed string arguments differ from multiUpload only in the first value, "0" here and
        // "1" there.
        addDispose(mModel.singleUpload(part, "0", "1",
                "1", "picture", "haierculturerfile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<SingleUploadResultBean>() {
                    @Override
                    public void onNext(SingleUploadResultBean singleUploadResultBean) {
                        // Only the exact code "success" counts; any other code, including null,
                        // goes to the failure branch because equals is called on the literal.
                        if ("success".equals(singleUploadResultBean.getResult_code())) {
                            mView.singleUploadSuccess(singleUploadResultBean.getData().getFileInfo().getUrl(), requestCode);
                        } else {
                            mView.showToast("上传文件失败");
                            // On failure the view gets a generic toast and also the server's
                            // result_msg with the requestCode.
                            mView.uploadFailure(singleUploadResultBean.getResult_msg(), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        CommonUtils.showExceptionMsg(t);
                        // For transport errors CommonUtils shows the exception, and the view gets
                        // the throwable's message, which can be null.
                        mView.uploadFailure(t.getMessage(), requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void multiUpload(List<File> fileList, final int requestCode) {
        // The parts are built on the calling thread through blockingGet before the request starts,
        // one part per file in list order. An empty list gives an empty part list, which is still
        // sent.
        List<MultipartBody.Part> partList = Flowable.fromIterable(fileList)
                .map(new Function<File, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part apply(File file) throws Exception {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        return MultipartBody.Part.createFormData("file",
                                file.getName(), requestBody);
                    }
                }).toList().blockingGet();
        addDispose(mModel.multiUpload(partList, "1", "1",
                "1", "picture", "haierculturerfile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<MultiUploadResultBean>() {
                    @Override
                    public void onNext(MultiUploadResultBean multiUploadResultBean) {
                        if ("success".equals(multiUploadResultBean.getResult_code())) {
                            // URLs are listed in the order the server returns them.
                            List<String> urlList = getUrlList(multiUploadResultBean);
                            mView.multiUploadSuccess(urlList, requestCode);
                        } else {
                            mView.showToast("上传文件失败");
                            mView.uploadFailure(multiUploadResultBean.getResult_msg(), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        CommonUtils.showExceptionMsg(t);
                        mView.uploadFailure(t.getMessage(), requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Maps each entry of the response's fileInfoList to its url and keeps the order; for example,
     * two entries give a two-item list, and an empty list gives an empty result.
     */
    private List<String> getUrlList(MultiUploadResultBean multiUploadResultBean) {
        List<MultiUploadResultBean.DataBean.FileInfoListBean> fileInfoList = multiUploadResultBean
                .getData().getFileInfoList();
        return Flowable.fromIterable(fileInfoList)
                .map(new Function<MultiUploadResultBean.DataBean.FileInfoListBean, String>() {
                    @Override
                    public String apply(MultiUploadResultBean.DataBean.FileInfoListBean
                                                fileInfoListBean) throws Exception {
                        return fileInfoListBean.getUrl();
                    }
                }).toList().blockingGet();
    }

}
