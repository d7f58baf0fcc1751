/*
 * Response for a paged demand list. The entry type DataBean is Parcelable, so a single demand can
 * be passed in an Intent. DataBean writes its eleven fields in a fixed order, and its Parcel
 * constructor reads them back in the same order.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 需求列表
 */
public class DemandBean extends BaseBean {

    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 分页信息
     */
    public static class PageBean {

        private int totalPage;//总页数

        public int getTotalPage() {
            return totalPage;
        }
    }

    /**
     * 一条需求，可经Intent传递
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String title;//需求名称
        private String classificationName;//分类名称
        /**
         * A double here, while DemandDetailBean keeps budget as an int. -1 means online
         * negotiation and any other value is an amount, so test for -1 before formatting.
         */
        private double budget;//预算，-1为在线商议
        private float shareValue;//分成比例（%）
        private long timeLimitBegin;//需求开始时间（毫秒）
        private long timeLimitEnd;//需求结束时间（毫秒）
        private int checkState;//需求状态
        private String checkStateString;//需求状态名称
        private String userName;//发布人
        private String userAvatar;//发布人头像

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public double getBudget() {
            return budget;
        }

        public float getShareValue() {
            return shareValue;
        }

        public long getTimeLimitBegin() {
            return timeLimitBegin;
        }

        public long getTimeLimitEnd() {
            return timeLimitEnd;
        }

        public int getCheckState() {
            return checkState;
        }

        public String getCheckStateString() {
            return checkStateString;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor exactly: three strings, a double, a
            // float, two longs, an int, then three strings. Parcel stores no names, so one
            // mismatch shifts every later read.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.classificationName);
            dest.writeDouble(this.budget);
            dest.writeFloat(this.shareValue);
            dest.writeLong(this.timeLimitBegin);
            dest.writeLong(this.timeLimitEnd);
            dest.writeInt(this.checkState);
            dest.writeString(this.checkStateString);
            dest.writeString(this.userName);
            dest.writeString(this.userAvatar);
        }

        /**
         * Each read takes the next value in the parcel, so this sequence must mirror writeToParcel
         * field for field.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.classificationName = in.readString();
            this.budget = in.readDouble();
            this.shareValue = in.readFloat();
            this.timeLimitBegin = in.readLong();
            this.timeLimitEnd = in.readLong();
            this.checkState = in.readInt();
            this.checkStateString = in.readString();
            this.userName = in.readString();
            this.userAvatar = in.readString();
        }

        /**
         * Lets Intents and Bundles rebuild a DataBean from its parcelled form.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
