package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * 意见反馈契约类
 *
 */
public interface FeedbackContract {
    /**
     * messageEnumType is an int and the phone is sent alongside the content.
     */
    interface Model extends IModel {
        /**
         * 意见反馈
         *
         * @param messageEnumType 消息类型
         * @param tel             联系电话
         * @param content         反馈内容
         * @return
         */
        Flowable<BaseBean> doFeedback(String token, int messageEnumType, String tel, String content);
    }

    /**
     * Takes only the content; the token, message type and phone are supplied by the Presenter.
     */
    interface Presenter extends IPresenter {
        /**
         * 意见反馈
         *
         * @param content 反馈内容
         */
        void doFeedback(String content);
    }

    /**
     * Called only after feedback is sent successfully.
     */
    interface View extends IView {
        /**
         * 反馈完成,关闭界面
         */
        void closeSelf();
    }
}
