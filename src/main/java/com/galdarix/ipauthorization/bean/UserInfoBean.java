/*
 * Models a user's full profile and lets it travel between screens as a Parcelable. DataBean holds
 * account-level codes and flags, plus two optional nested profiles: a person profile, and a
 * company profile that repeats every person field and adds company, legal person, handling person
 * and licence fields. Each of the three classes writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its protected Parcel constructor.
 * DataBean embeds the two profiles with writeParcelable, so either may be null. The public
 * no-argument constructors leave every field unset.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 可经Intent传递，也以json存在本地
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String tel;
        /**
         * Nothing in this class ties type to the nested profiles; a caller that branches on it,
         * for example on 2 for a company, must still handle getIpAuthorCompany returning null.
         */
        private int type;//1个人，2企业，其它未认证
        private String inviteCode;//邀请码
        private int isAdmin;//1为审核人员
        private int isBaseinfoVerify;//0未完善基本信息
        private int isRealVerify;//0未实名认证
        private int isRealPass;//1审核中，2已通过，3未通过
        private IpAuthorPersonBean ipAuthorPerson;//个人资料，type为1时
        private IpAuthorCompanyBean ipAuthorCompany;//企业资料，type为2时

        /**
         * Leaves every field at its default: null strings and profiles, and 0 for all ints.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }

        public int getType() {
            return type;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        /**
         * Returned as the raw int; there is no boolean helper here, unlike
         * MsgBean.DataBean.isRead, so callers compare it against 1 themselves.
         */
        public int getIsAdmin() {
            return isAdmin;
        }

        public int getIsBaseinfoVerify() {
            return isBaseinfoVerify;
        }

        public int getIsRealVerify() {
            return isRealVerify;
        }

        public int getIsRealPass() {
            return isRealPass;
        }

        public IpAuthorPersonBean getIpAuthorPerson() {
            return ipAuthorPerson;
        }

        public IpAuthorCompanyBean getIpAuthorCompany() {
            return ipAuthorCompany;
        }

        /**
         * Person profile; its parcel form is eleven fields, nine strings and two ints, and that
         * count must match on both sides.
         */
        public static class IpAuthorPersonBean implements Parcelable {

            private String userId;
            private String memberName;//会员名
            private String headImg;
            private String tel;
            private String email;
            private String address;
            private int term;
            private String intro;//简介
            private int idType;//证件类型，0为未设
            private String idFile;//证件正面
            private String idFile2;//证件反面

            public IpAuthorPersonBean() {
            }

            public String getUserId() {
                return userId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTel() {
                return tel;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public int getTerm() {
                return term;
            }

            public String getIntro() {
                return intro;
            }

            public int getIdType() {
                return idType;
            }

            public String getIdFile() {
                return idFile;
            }

            public String getIdFile2() {
                return idFile2;
            }

            /**
             * No file descriptors are parcelled, so the contents mask is 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The ints term and idType sit at positions seven and nine; the constructor must read
             * them with readInt at the same positions, or every following string shifts.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.userId);
                dest.writeString(this.memberName);
                dest.writeString(this.headImg);
                dest.writeString(this.tel);
                dest.writeString(this.email);
                dest.writeString(this.address);
                dest.writeInt(this.term);
                dest.writeString(this.intro);
                dest.writeInt(this.idType);
                dest.writeString(this.idFile);
                dest.writeString(this.idFile2);
            }

            /**
             * Mirrors writeToParcel field for field; it is reached only through CREATOR, including
             * when DataBean calls readParcelable.
             */
            protected IpAuthorPersonBean(Parcel in) {
                this.userId = in.readString();
                this.memberName = in.readString();
                this.headImg = in.readString();
                this.tel = in.readString();
                this.email = in.readString();
                this.address = in.readString();
                this.term = in.readInt();
                this.intro = in.readString();
                this.idType = in.readInt();
                this.idFile = in.readString();
                this.idFile2 = in.readString();
            }

            /**
             * readParcelable in DataBean finds this CREATOR through the class name that
             * writeParcelable stored, so it must stay public, static and named CREATOR.
             */
            public static final Creator<IpAuthorPersonBean> CREATOR = new Creator<IpAuthorPersonBean>() {
                @Override
                public IpAuthorPersonBean createFromParcel(Parcel source) {
                    return new IpAuthorPersonBean(source);
                }

                @Override
                public IpAuthorPersonBean[] newArray(int size) {
                    return new IpAuthorPersonBean[size];
                }
            };
        }

        /**
         * Company profile; it begins with the same eleven fields, in the same order, as
         * IpAuthorPersonBean, but is a separate class, so a change to a shared field must be made
         * in both.
         */
        public static class IpAuthorCompanyBean implements Parcelable {

            private String userId;
            private String memberName;//会员名
            private String headImg;
            private String tel;
            private String email;
            private String address;
            private int term;
            private String intro;//简介
            private int idType;//证件类型，0为未设
            private String idFile;//证件正面
            private String idFile2;//证件反面
            private String companyName;
            private String companyAddress;
            private String legalPerson;//法人
            private String personName;//经办人
            private String businessLicence;//营业执照

            public IpAuthorCompanyBean() {
            }

            public String getUserId() {
                return userId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTel() {
                return tel;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public int getTerm() {
                return term;
            }

            public String getIntro() {
                return intro;
            }

            public int getIdType() {
                return idType;
            }

            public String getIdFile() {
                return idFile;
            }

            public String getIdFile2() {
                return idFile2;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getPersonName() {
                return personName;
            }

            public String getBusinessLicence() {
                return businessLicence;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eleven person-style fields first and then the five company strings;
             * reading them in any other order would put, say, the legal person's name into the
             * company address.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.userId);
                dest.writeString(this.memberName);
                dest.writeString(this.headImg);
                dest.writeString(this.tel);
                dest.writeString(this.email);
                dest.writeString(this.address);
                dest.writeInt(this.term);
                dest.writeString(this.intro);
                dest.writeInt(this.idType);
                dest.writeString(this.idFile);
                dest.writeString(this.idFile2);
                dest.writeString(this.companyName);
                dest.writeString(this.companyAddress);
                dest.writeString(this.legalPerson);
                dest.writeString(this.personName);
                dest.writeString(this.businessLicence);
            }

            /**
             * Reads back all sixteen fields in write order, with term and idType as the only ints.
             */
            protected IpAuthorCompanyBean(Parcel in) {
                this.userId = in.readString();
                this.memberName = in.readString();
                this.headImg = in.readString();
                this.tel = in.readString();
                this.email = in.readString();
                this.address = in.readString();
                this.term = in.readInt();
                this.intro = in.readString();
                this.idType = in.readInt();
                this.idFile = in.readString();
                this.idFile2 = in.readString();
                this.companyName = in.readString();
                this.companyAddress = in.readString();
                this.legalPerson = in.readString();
                this.personName = in.readString();
                this.businessLicence = in.readString();
            }

            /**
             * Looked up by readParcelable from the class name that DataBean's writeParcelable
             * recorded; newArray only allocates an empty array.
             */
            public static final Creator<IpAuthorCompanyBean> CREATOR = new Creator<IpAuthorCompanyBean>() {
                @Override
                public IpAuthorCompanyBean createFromParcel(Parcel source) {
                    return new IpAuthorCompanyBean(source);
                }

                @Override
                public IpAuthorCompanyBean[] newArray(int size) {
                    return new IpAuthorCompanyBean[size];
                }
            };
        }

        /**
         * DataBean parcels no file descriptors either, so it returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.tel);
            // type, isAdmin and the three verification flags are ints; in the constructor each
            // must be read with readInt at the matching step.
            dest.writeInt(this.type);
            dest.writeString(this.inviteCode);
            dest.writeInt(this.isAdmin);
            dest.writeInt(this.isBaseinfoVerify);
            dest.writeInt(this.isRealVerify);
            dest.writeInt(this.isRealPass);
            // writeParcelable records each nested profile's class name before its fields, or a
            // null marker when the profile is absent, so a person-only user parcels with a null
            // company.
            dest.writeParcelable(this.ipAuthorPerson, flags);
            dest.writeParcelable(this.ipAuthorCompany, flags);
        }

        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.tel = in.readString();
            this.type = in.readInt();
            this.inviteCode = in.readString();
            this.isAdmin = in.readInt();
            this.isBaseinfoVerify = in.readInt();
            this.isRealVerify = in.readInt();
            this.isRealPass = in.readInt();
            // The class loader lets readParcelable find each profile's CREATOR; these two reads
            // must stay in the same order as the writes, person then company.
            this.ipAuthorPerson = in.readParcelable(IpAuthorPersonBean.class.getClassLoader());
            this.ipAuthorCompany = in.readParcelable(IpAuthorCompanyBean.class.getClassLoader());
        }

        /**
         * Entry point when a DataBean is taken back out of an Intent or Bundle; it calls the
         * protected constructor, which in turn rebuilds both nested profiles.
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
