/*
 * Holds a title, text and link to share, and passes them between screens as a Parcelable. The
 * three-argument constructor fills all fields, while the no-argument one leaves them null.
 * writeToParcel and the Parcel constructor use the same order: title, text, url.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容，经Intent传给带分享的网页
 */
public class ShareBean implements Parcelable {

    private String title;
    private String text;
    private String url;//分享链接

    public ShareBean(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public ShareBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    protected ShareBean(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.url = in.readString();
    }

    /**
     * Rebuilds a ShareBean from the Parcel; a null string written for any field reads back as
     * null.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
