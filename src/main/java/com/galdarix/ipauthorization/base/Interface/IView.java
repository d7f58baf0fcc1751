/*
 * View contract whose default showToast shows the message as a long toast.
 */
package com.galdarix.ipauthorization.base.Interface;

import com.blankj.utilcode.util.ToastUtils;

public interface IView {
    default void showToast(String msg){
        ToastUtils.showLong(msg);
    }
}
