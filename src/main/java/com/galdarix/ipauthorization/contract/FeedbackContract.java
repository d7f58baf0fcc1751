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
     * userId is an int and email is sent alongside the content.
     */
    interface Model extends IModel {
        /**
         * 意见反馈
         *
         * @param userId  用户id
         * @param content 反馈内容
         * @param email   邮箱
         * @return
         */
        Flowable<BaseBean> doFeedback(String token, int userId, String content, String email);
    }

    /**
     * Takes only the content; the token, user id and email are supplied by the Presenter.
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
