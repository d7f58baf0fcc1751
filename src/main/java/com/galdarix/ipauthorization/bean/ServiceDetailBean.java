/*
 * Models a service detail response whose DataBean can travel between components as a Parcelable.
 * DataBean holds the service's text fields, volume, provider fields and a list of quotes, and each
 * quote is itself a Parcelable ServiceCopyrightTypesBean. In each class writeToParcel writes the
 * fields in a fixed order and the protected Parcel constructor reads them back in that same order,
 * with the quote list written by writeTypedList and rebuilt through the quote CREATOR. The public
 * no-argument constructors leave every field at its default.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 可经Intent传递
     */
    public static class DataBean implements Parcelable {

        private String serviceName;//服务名称
        private String serviceTypeName;//服务类型
        private String thumbnail;
        private String intro;//服务介绍（html）
        private int volume;//成交量
        private String userId;//服务商id
        private String userName;//服务商名称
        private String userHeadimg;//服务商头像
        private String userIntro;//服务商简介
        private List<ServiceCopyrightTypesBean> serviceCopyrightTypes;//报价

        public DataBean() {
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getIntro() {
            return intro;
        }

        public int getVolume() {
            return volume;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public String getUserIntro() {
            return userIntro;
        }

        public List<ServiceCopyrightTypesBean> getServiceCopyrightTypes() {
            return serviceCopyrightTypes;
        }

        /**
         * 一项报价
         */
        public static class ServiceCopyrightTypesBean implements Parcelable {

            private String id;//报价id
            private String copyrightId;//服务id
            private int scope;//服务级别，1或2
            private String scopeName;
            private String type;//服务周期
            private float price;

            /**
             * Leaves all fields at their defaults: null strings, scope 0 and price 0.0.
             */
            public ServiceCopyrightTypesBean() {
            }

            public String getId() {
                return id;
            }

            public String getCopyrightId() {
                return copyrightId;
            }

            public int getScope() {
                return scope;
            }

            public String getScopeName() {
                return scopeName;
            }

            public String getType() {
                return type;
            }

            public float getPrice() {
                return price;
            }

            /**
             * No file descriptors are parcelled, so the contents mask is 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the Parcel constructor exactly; swapping two strings would
                // silently swap their values, and moving the scope int among the strings would
                // make every later read take the wrong bytes.
                dest.writeString(this.id);
                dest.writeString(this.copyrightId);
                dest.writeInt(this.scope);
                dest.writeString(this.scopeName);
                dest.writeString(this.type);
                dest.writeFloat(this.price);
            }

            protected ServiceCopyrightTypesBean(Parcel in) {
                this.id = in.readString();
                this.copyrightId = in.readString();
                this.scope = in.readInt();
                this.scopeName = in.readString();
                this.type = in.readString();
                this.price = in.readFloat();
            }

            /**
             * Required by the Parcelable contract; DataBean passes it to createTypedArrayList to
             * rebuild the quote list element by element.
             */
            public static final Creator<ServiceCopyrightTypesBean> CREATOR = new Creator<ServiceCopyrightTypesBean>() {
                @Override
                public ServiceCopyrightTypesBean createFromParcel(Parcel source) {
                    return new ServiceCopyrightTypesBean(source);
                }

                @Override
                public ServiceCopyrightTypesBean[] newArray(int size) {
                    return new ServiceCopyrightTypesBean[size];
                }
            };
        }

        /**
         * DataBean also parcels no file descriptors, so it returns 0 as well.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine scalar fields come first, with the volume int fifth, and the quote list comes
            // last; the constructor below relies on exactly this sequence.
            dest.writeString(this.serviceName);
            dest.writeString(this.serviceTypeName);
            dest.writeString(this.thumbnail);
            dest.writeString(this.intro);
            dest.writeInt(this.volume);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.userHeadimg);
            dest.writeString(this.userIntro);
            // writeTypedList writes the size and then each quote; a null list is written as -1 and
            // read back as null, so an absent quote list stays null rather than becoming empty.
            dest.writeTypedList(this.serviceCopyrightTypes);
        }

        protected DataBean(Parcel in) {
            this.serviceName = in.readString();
            this.serviceTypeName = in.readString();
            this.thumbnail = in.readString();
            this.intro = in.readString();
            this.volume = in.readInt();
            this.userId = in.readString();
            this.userName = in.readString();
            this.userHeadimg = in.readString();
            this.userIntro = in.readString();
            // Must stay last to match the write order; each element is built through
            // ServiceCopyrightTypesBean.CREATOR.
            this.serviceCopyrightTypes = in.createTypedArrayList(ServiceCopyrightTypesBean.CREATOR);
        }

        /**
         * Used when a DataBean is read back from an Intent extra or Bundle; newArray only
         * allocates an empty array of the given size.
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
