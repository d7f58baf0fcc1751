/*
 * Carries an IP count, a requirement count and a flag marking whether this entry is the first
 * item; all three are set through the constructor and can be changed later by setters.
 */
package com.galdarix.ipauthorization.bean;

public class IpAndRequirementCountBean {

    private boolean firstItem;
    private int ipCount;
    private int reqCount;

    /**
     * Arguments come in the order ipCount, reqCount, firstItem, which differs from the field
     * order; swapping the two ints still compiles.
     */
    public IpAndRequirementCountBean(int ipCount, int reqCount, boolean firstItem) {
        this.ipCount = ipCount;
        this.reqCount = reqCount;
        this.firstItem = firstItem;
    }

    public int getIpCount() {
        return ipCount;
    }

    public void setIpCount(int ipCount) {
        this.ipCount = ipCount;
    }

    public int getReqCount() {
        return reqCount;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }
}
