/*
 * Common status part of every response, also Parcelable. writeToParcel writes state_code and then
 * state_msg, and the Parcel constructor reads them back in that order, so the two must change
 * together.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所有接口返回的公共部分：状态码和提示消息。
 * 子类各自声明data、page等字段，这里不声明。
 */
public class BaseBean implements Parcelable {

    private int state_code;//400200为成功
    private String state_msg;//提示消息

    public BaseBean() {
    }

    public int getState_code() {
        return state_code;
    }

    public String getState_msg() {
        return state_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 子类先调用super.writeToParcel，再写自己的字段。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state_code);
        dest.writeString(this.state_msg);
    }

    /**
     * 子类先调用super(in)，再按写入的顺序读自己的字段。
     */
    protected BaseBean(Parcel in) {
        this.state_code = in.readInt();
        this.state_msg = in.readString();
    }

    /**
     * CREATOR always builds a plain BaseBean, so unparcelling through it yields the base type with
     * only the two status fields.
     */
    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel source) {
            return new BaseBean(source);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };
}
