/*
 * Form data for registering an IP, made Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the nine fields in the same order and with
 * the same types, or values are read back into the wrong fields.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IpRegisterBean implements Parcelable {
    private String subject;
    /**
     * nature, category and scope are boxed Integers that can be null, yet their getters return int
     * and writeToParcel writes int, so a null in any of them throws NullPointerException on
     * unboxing.
     */
    private Integer nature;
    private String obligee;
    private Integer category;
    private String startDate;
    private String endDate;
    private Integer scope;
    private String rightType;
    private String intro;

    public IpRegisterBean(String subject, Integer nature, String obligee, Integer category, String startDate, String endDate, Integer scope, String rightType, String intro) {
        this.subject = subject;
        this.nature = nature;
        this.obligee = obligee;
        this.category = category;
        this.startDate = startDate;
        this.endDate = endDate;
        this.scope = scope;
        this.rightType = rightType;
        this.intro = intro;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Unboxes nature, so it throws NullPointerException if nature is null.
     */
    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public String getObligee() {
        return obligee;
    }

    public void setObligee(String obligee) {
        this.obligee = obligee;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getRightType() {
        return rightType;
    }

    public void setRightType(String rightType) {
        this.rightType = rightType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Leaves every field null, so getNature, getCategory, getScope and writeToParcel throw until
     * those three are set.
     */
    public IpRegisterBean() {
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order subject, nature, obligee, category, startDate, endDate, scope,
        // rightType, intro; the Parcel constructor below reads back in exactly this order.
        dest.writeString(this.subject);
        dest.writeInt(this.nature);
        dest.writeString(this.obligee);
        dest.writeInt(this.category);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.scope);
        dest.writeString(this.rightType);
        dest.writeString(this.intro);
    }

    protected IpRegisterBean(Parcel in) {
        this.subject = in.readString();
        // readInt never yields null, so after a round trip nature, category and scope are always
        // non-null.
        this.nature = in.readInt();
        this.obligee = in.readString();
        this.category = in.readInt();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.scope = in.readInt();
        this.rightType = in.readString();
        this.intro = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<IpRegisterBean> CREATOR = new Parcelable.Creator<IpRegisterBean>() {
        @Override
        public IpRegisterBean createFromParcel(Parcel source) {
            return new IpRegisterBean(source);
        }

        @Override
        public IpRegisterBean[] newArray(int size) {
            return new IpRegisterBean[size];
        }
    };
}
