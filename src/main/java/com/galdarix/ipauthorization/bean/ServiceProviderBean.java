/*
 * Models one page of service providers for a list with several item layouts. PageBean gives the
 * total page count; each DataBean is a provider with id, name, head image, intro and a list of
 * services, and each service has its own list of quotes that expose only a price. DataBean
 * implements MultiItemEntity, so the list adapter picks a layout from getItemType, which returns
 * the locally set layoutType. All three levels are Parcelable and nest through writeTypedList and
 * createTypedArrayList, so a provider and its services travel together in an Intent.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 服务商列表
 */
public class ServiceProviderBean extends BaseBean {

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
     * 一个服务商，可经Intent传递
     */
    public static class DataBean implements MultiItemEntity, Parcelable {

        private String userId;//服务商id
        private String userName;
        private String headImg;
        private String intro;//简介
        private List<ServiceCopyrightsBean> serviceCopyrights;//服务
        /**
         * Starts at 0 and changes only through setLayoutType; it is also written to the Parcel, so
         * the chosen layout survives a round trip.
         */
        private int layoutType;//列表布局类型；不来自接口

        /**
         * Leaves every field at its default, so a hand-built provider has null strings, a null
         * service list and layout type 0.
         */
        public DataBean() {
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Setters for the profile fields let a DataBean be filled by hand after the no-argument
         * constructor, not only from a response.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Has no setter, so it stays null on a bean made with the no-argument constructor.
         */
        public List<ServiceCopyrightsBean> getServiceCopyrights() {
            return serviceCopyrights;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        /**
         * Returns layoutType unchanged, so every item whose type was never set reports type 0 and
         * gets whichever layout the adapter maps to 0.
         */
        @Override
        public int getItemType() {
            return layoutType;
        }

        /**
         * A service under a provider; it parcels its id, name and thumbnail as strings, followed
         * by its quote list.
         */
        public static class ServiceCopyrightsBean implements Parcelable {

            private String id;
            private String serviceName;
            private String thumbnail;
            private List<ServiceCopyrightTypesBean> serviceCopyrightTypes;//报价

            public ServiceCopyrightsBean() {
            }

            public String getId() {
                return id;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public List<ServiceCopyrightTypesBean> getServiceCopyrightTypes() {
                return serviceCopyrightTypes;
            }

            /**
             * Unlike the quote class in ServiceDetailBean, this one carries and parcels only the
             * price.
             */
            public static class ServiceCopyrightTypesBean implements Parcelable {

                private float price;

                public ServiceCopyrightTypesBean() {
                }

                public float getPrice() {
                    return price;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A single float is the whole parcel form, so adding a field means adding it
                    // to both this method and the Parcel constructor at the same position.
                    dest.writeFloat(this.price);
                }

                protected ServiceCopyrightTypesBean(Parcel in) {
                    this.price = in.readFloat();
                }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.serviceName);
                dest.writeString(this.thumbnail);
                // Writes the quote count and then each quote; a null list is written as -1 and
                // comes back as null.
                dest.writeTypedList(this.serviceCopyrightTypes);
            }

            protected ServiceCopyrightsBean(Parcel in) {
                this.id = in.readString();
                this.serviceName = in.readString();
                this.thumbnail = in.readString();
                // Read last, matching the write order, through the quote class's CREATOR.
                this.serviceCopyrightTypes = in.createTypedArrayList(ServiceCopyrightTypesBean.CREATOR);
            }

            public static final Creator<ServiceCopyrightsBean> CREATOR = new Creator<ServiceCopyrightsBean>() {
                @Override
                public ServiceCopyrightsBean createFromParcel(Parcel source) {
                    return new ServiceCopyrightsBean(source);
                }

                @Override
                public ServiceCopyrightsBean[] newArray(int size) {
                    return new ServiceCopyrightsBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.headImg);
            dest.writeString(this.intro);
            // The service list sits between intro and layoutType; the constructor must read it at
            // the same point, or layoutType would be read from the wrong bytes.
            dest.writeTypedList(this.serviceCopyrights);
            dest.writeInt(this.layoutType);
        }

        protected DataBean(Parcel in) {
            this.userId = in.readString();
            this.userName = in.readString();
            this.headImg = in.readString();
            this.intro = in.readString();
            this.serviceCopyrights = in.createTypedArrayList(ServiceCopyrightsBean.CREATOR);
            // Read last, matching writeToParcel, so a parcelled provider keeps its item type.
            this.layoutType = in.readInt();
        }

        /**
         * Rebuilds providers from an Intent or Bundle; newArray only allocates an empty array of
         * the given size.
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
