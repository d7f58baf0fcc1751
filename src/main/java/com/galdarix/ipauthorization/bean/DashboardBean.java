/*
 * Holds a paged dashboard response: href and page strings, a count, and a nested DataBean of
 * twenty-nine int counters for member, Ip, cooperation, inverse cooperation, consult and demand
 * figures. Both classes can be written to and rebuilt from an Android Parcel. The outer class
 * writes its parent's state first, then href, page, the nested counters and count, and reads them
 * back in that same order. The nested DataBean writes its counters in field-declaration order and
 * its Parcel constructor reads them in identical order, which is the one invariant any edit must
 * keep.
 */
package com.galdarix.ipauthorization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Chains both parcel paths to BaseBean, so any change to what the parent writes also shifts where
 * href starts in the stream.
 */
public class DashboardBean extends BaseBean {

    /**
     * href : string
     * page : string
     * data : {}
     * count : 0
     */

    private String href;
    /**
     * Kept as a String, not a number, and passed through unchanged.
     */
    private String page;
    /**
     * Null until set, or when the parcel carried no counters; callers must check it before reading
     * any counter.
     */
    private DataBean data;
    /**
     * Plain int, so 0 when absent; it is stored apart from data and nothing here keeps the two
     * consistent.
     */
    private int count;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Flat set of int counters with no derived values: totals are stored as given and never summed
     * from their parts, so totalIp need not equal checkingIp plus checkedIp.
     */
    public static class DataBean implements Parcelable {
        /**
         * Declaration order, not getter order, is the order writeToParcel and the Parcel
         * constructor use; a new counter must be added at the same position in both.
         */
        private int totalMember;

        private int todayMember;

        private int checkingMember;

        private int checkedMember;

        private int totalIp;

        private int checkingIp;

        private int checkedIp;

        private int onLineIp;

        private int cooperationIp;

        private int tempIp;

        private int totalCooperation;

        private int finishCooperation;

        private int doingCooperation;

        private int cancelCooperation;

        private int totalConsult;

        private int consulted;

        private int unConsult;

        private int waitOnLineIp;

        private int talkingCooperation;

        private int noCheckedIp;

        private int totalDemand;

        private int checkingDemand;

        private int checkedDemand;

        private int failDemand;

        private int totalCooperationInverse;

        private int talkingCooperationInverse;

        private int doingCooperationInverse;

        private int cancelCooperationInverse;
        /**
         * Last value in the parcel stream, written and read right after cancelCooperationInverse.
         */
        private int finishCooperationInverse;

        /**
         * Getters and setters store and return values unchanged with no range checks, so a
         * negative count passes straight through.
         */
        public int getTotalDemand() {
            return totalDemand;
        }

        public void setTotalDemand(int totalDemand) {
            this.totalDemand = totalDemand;
        }

        public int getCheckingDemand() {
            return checkingDemand;
        }

        public void setCheckingDemand(int checkingDemand) {
            this.checkingDemand = checkingDemand;
        }

        public int getCheckedDemand() {
            return checkedDemand;
        }

        public void setCheckedDemand(int checkedDemand) {
            this.checkedDemand = checkedDemand;
        }

        public int getFailDemand() {
            return failDemand;
        }

        public void setFailDemand(int failDemand) {
            this.failDemand = failDemand;
        }

        public int getNoCheckedIp() {
            return noCheckedIp;
        }

        public void setNoCheckedIp(int noCheckedIp) {
            this.noCheckedIp = noCheckedIp;
        }

        public int getTalkingCooperation() {
            return talkingCooperation;
        }

        public void setTalkingCooperation(int talkingCooperation) {
            this.talkingCooperation = talkingCooperation;
        }

        public int getWaitOnLineIp() {
            return waitOnLineIp;
        }

        public void setWaitOnLineIp(int waitOnLineIp) {
            this.waitOnLineIp = waitOnLineIp;
        }

        public int getTotalMember() {
            return totalMember;
        }

        public void setTotalMember(int totalMember) {
            this.totalMember = totalMember;
        }

        public int getTodayMember() {
            return todayMember;
        }

        public void setTodayMember(int todayMember) {
            this.todayMember = todayMember;
        }

        public int getCheckingMember() {
            return checkingMember;
        }

        public void setCheckingMember(int checkingMember) {
            this.checkingMember = checkingMember;
        }

        public int getCheckedMember() {
            return checkedMember;
        }

        public void setCheckedMember(int checkedMember) {
            this.checkedMember = checkedMember;
        }

        public int getTotalIp() {
            return totalIp;
        }

        public void setTotalIp(int totalIp) {
            this.totalIp = totalIp;
        }

        public int getCheckingIp() {
            return checkingIp;
        }

        public void setCheckingIp(int checkingIp) {
            this.checkingIp = checkingIp;
        }

        public int getCheckedIp() {
            return checkedIp;
        }

        public void setCheckedIp(int checkedIp) {
            this.checkedIp = checkedIp;
        }

        public int getOnLineIp() {
            return onLineIp;
        }

        public void setOnLineIp(int onLineIp) {
            this.onLineIp = onLineIp;
        }

        public int getCooperationIp() {
            return cooperationIp;
        }

        public void setCooperationIp(int cooperationIp) {
            this.cooperationIp = cooperationIp;
        }

        public int getTempIp() {
            return tempIp;
        }

        public void setTempIp(int tempIp) {
            this.tempIp = tempIp;
        }

        public int getTotalCooperation() {
            return totalCooperation;
        }

        public void setTotalCooperation(int totalCooperation) {
            this.totalCooperation = totalCooperation;
        }

        public int getFinishCooperation() {
            return finishCooperation;
        }

        public void setFinishCooperation(int finishCooperation) {
            this.finishCooperation = finishCooperation;
        }

        public int getDoingCooperation() {
            return doingCooperation;
        }

        public void setDoingCooperation(int doingCooperation) {
            this.doingCooperation = doingCooperation;
        }

        public int getCancelCooperation() {
            return cancelCooperation;
        }

        public void setCancelCooperation(int cancelCooperation) {
            this.cancelCooperation = cancelCooperation;
        }

        public int getTotalConsult() {
            return totalConsult;
        }

        public void setTotalConsult(int totalConsult) {
            this.totalConsult = totalConsult;
        }

        public int getConsulted() {
            return consulted;
        }

        public void setConsulted(int consulted) {
            this.consulted = consulted;
        }

        public int getUnConsult() {
            return unConsult;
        }

        public void setUnConsult(int unConsult) {
            this.unConsult = unConsult;
        }

        public int getTotalCooperationInverse() {
            return totalCooperationInverse;
        }

        public void setTotalCooperationInverse(int totalCooperationInverse) {
            this.totalCooperationInverse = totalCooperationInverse;
        }

        public int getTalkingCooperationInverse() {
            return talkingCooperationInverse;
        }

        public void setTalkingCooperationInverse(int talkingCooperationInverse) {
            this.talkingCooperationInverse = talkingCooperationInverse;
        }

        public int getDoingCooperationInverse() {
            return doingCooperationInverse;
        }

        public void setDoingCooperationInverse(int doingCooperationInverse) {
            this.doingCooperationInverse = doingCooperationInverse;
        }

        public int getCancelCooperationInverse() {
            return cancelCooperationInverse;
        }

        public void setCancelCooperationInverse(int cancelCooperationInverse) {
            this.cancelCooperationInverse = cancelCooperationInverse;
        }

        public int getFinishCooperationInverse() {
            return finishCooperationInverse;
        }

        public void setFinishCooperationInverse(int finishCooperationInverse) {
            this.finishCooperationInverse = finishCooperationInverse;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one;
         * every counter starts at 0.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // 0 declares that the contents hold no file descriptors, which fits since only ints
            // are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 29 ints of 4 bytes each, 116 bytes in all; totalMember goes first, so the
            // constructor must read it first.
            dest.writeInt(this.totalMember);
            dest.writeInt(this.todayMember);
            dest.writeInt(this.checkingMember);
            dest.writeInt(this.checkedMember);
            dest.writeInt(this.totalIp);
            dest.writeInt(this.checkingIp);
            dest.writeInt(this.checkedIp);
            dest.writeInt(this.onLineIp);
            dest.writeInt(this.cooperationIp);
            dest.writeInt(this.tempIp);
            dest.writeInt(this.totalCooperation);
            dest.writeInt(this.finishCooperation);
            dest.writeInt(this.doingCooperation);
            dest.writeInt(this.cancelCooperation);
            dest.writeInt(this.totalConsult);
            dest.writeInt(this.consulted);
            dest.writeInt(this.unConsult);
            // These three counters sit between the consult and demand groups in both write and
            // read order; moving one in only one place shifts every later value.
            dest.writeInt(this.waitOnLineIp);
            dest.writeInt(this.talkingCooperation);
            dest.writeInt(this.noCheckedIp);
            dest.writeInt(this.totalDemand);
            dest.writeInt(this.checkingDemand);
            dest.writeInt(this.checkedDemand);
            dest.writeInt(this.failDemand);
            // The five inverse cooperation counters close the stream.
            dest.writeInt(this.totalCooperationInverse);
            dest.writeInt(this.talkingCooperationInverse);
            dest.writeInt(this.doingCooperationInverse);
            dest.writeInt(this.cancelCooperationInverse);
            dest.writeInt(this.finishCooperationInverse);
        }

        /**
         * A Parcel carries no field names, so this must read the 29 ints in exactly the write
         * order; any mismatch moves values into the wrong fields without an error.
         */
        protected DataBean(Parcel in) {
            this.totalMember = in.readInt();
            this.todayMember = in.readInt();
            this.checkingMember = in.readInt();
            this.checkedMember = in.readInt();
            this.totalIp = in.readInt();
            this.checkingIp = in.readInt();
            this.checkedIp = in.readInt();
            this.onLineIp = in.readInt();
            this.cooperationIp = in.readInt();
            this.tempIp = in.readInt();
            this.totalCooperation = in.readInt();
            this.finishCooperation = in.readInt();
            this.doingCooperation = in.readInt();
            this.cancelCooperation = in.readInt();
            this.totalConsult = in.readInt();
            this.consulted = in.readInt();
            this.unConsult = in.readInt();
            this.waitOnLineIp = in.readInt();
            this.talkingCooperation = in.readInt();
            this.noCheckedIp = in.readInt();
            this.totalDemand = in.readInt();
            this.checkingDemand = in.readInt();
            this.checkedDemand = in.readInt();
            this.failDemand = in.readInt();
            this.totalCooperationInverse = in.readInt();
            this.talkingCooperationInverse = in.readInt();
            this.doingCooperationInverse = in.readInt();
            this.cancelCooperationInverse = in.readInt();
            this.finishCooperationInverse = in.readInt();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
         * static and named exactly so.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the next 29 ints from
                // source.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first, matching the constructor's super(in) call, which must consume
        // exactly what this writes before href is read.
        super.writeToParcel(dest, flags);
        // writeString stores null as a null marker, so a null href or page comes back as null.
        dest.writeString(this.href);
        dest.writeString(this.page);
        // Writes the nested class name, then its counters; a null data is written as a null marker
        // and read back as null.
        dest.writeParcelable(this.data, flags);
        // count comes last in both write and read order.
        dest.writeInt(this.count);
    }

    /**
     * Same reason as in DataBean: the Parcel constructor would otherwise remove the implicit
     * no-argument constructor.
     */
    public DashboardBean() {
    }

    protected DashboardBean(Parcel in) {
        // Reads the parent's state before any of this class's fields, mirroring writeToParcel.
        super(in);
        this.href = in.readString();
        this.page = in.readString();
        // DataBean's class loader lets readParcelable resolve the nested class and its CREATOR
        // from the class name that writeParcelable stored.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.count = in.readInt();
    }

    /**
     * Looked up by name when a DashboardBean is unparcelled; its createFromParcel runs the
     * constructor above.
     */
    public static final Parcelable.Creator<DashboardBean> CREATOR = new Parcelable.Creator<DashboardBean>() {
        @Override
        public DashboardBean createFromParcel(Parcel source) {
            return new DashboardBean(source);
        }

        @Override
        public DashboardBean[] newArray(int size) {
            return new DashboardBean[size];
        }
    };
}
