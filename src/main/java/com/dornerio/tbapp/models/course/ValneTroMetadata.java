/*
 * Mutable holder for pass pricing and offer figures worked out on the device; it carries no Gson
 * or Parcelable support. Fields start at zero, empty strings, null or an empty list, and callers
 * fill them through setters. newInstance returns a copy whose scalar fields and offer metadata can
 * change without touching the source. The pass list stays shared between source and copy, so
 * adding or removing passes through either object shows in both.
 */
package com.dornerio.tbapp.models.course;

import com.dornerio.tbapp.models.passes.TBPass;

import java.util.ArrayList;

/**
 * Pass offers worked out on the device for a course: how many global passes apply, the prices of
 * the single (last matched) pass, the cheapest monthly prices and the best offer among them.
 */
public class ValneTroMetadata {

    /**
     * passCount starts at 0, and the three strings start at "" rather than null. expiry and the
     * offer metadata stay null until they are set.
     */
    private int passCount = 0;
    private String passTitle = "";
    private String courseIdOFSinglePass = "";
    /**
     * The price fields default to 0 when never set, so a real price of 0 cannot be told apart from
     * a price that was never filled.
     */
    private int newFullPriceOfSinglePass;
    private int oldFullPriceOfSinglePass;
    private int newMinPricePerMonth;
    private int oldMinPricePerMonth;
    private boolean couponApplied;
    private String couponCode = "";
    private long validity;
    private String expiry;
    private ValneTroOffersMetadata valneTroOffersMetadata;
    /**
     * Starts as an empty list, but setValneTroList can replace it with null, and getValneTroList
     * then returns null.
     */
    private ArrayList<TBPass> valneTroList = new ArrayList<>();

    public ValneTroMetadata() {
    }

    /** Copy that shares the pass list; the offer metadata is copied. */
    public static ValneTroMetadata newInstance(ValneTroMetadata source) {
        // A null source yields a fresh default instance instead of throwing.
        ValneTroMetadata copy = new ValneTroMetadata();
        if (source != null) {
            copy.passCount = source.passCount;
            copy.passTitle = source.passTitle;
            copy.courseIdOFSinglePass = source.courseIdOFSinglePass;
            copy.newFullPriceOfSinglePass = source.newFullPriceOfSinglePass;
            copy.oldFullPriceOfSinglePass = source.oldFullPriceOfSinglePass;
            copy.newMinPricePerMonth = source.newMinPricePerMonth;
            copy.oldMinPricePerMonth = source.oldMinPricePerMonth;
            copy.couponApplied = source.couponApplied;
            copy.couponCode = source.couponCode;
            copy.validity = source.validity;
            copy.expiry = source.expiry;
            // The offer metadata goes through its copy constructor, which leaves prizeIcon,
            // prizeName and rules at their defaults. Those three values are therefore not carried
            // into the copy.
            copy.valneTroOffersMetadata = source.valneTroOffersMetadata == null
                    ? null : new ValneTroOffersMetadata(source.valneTroOffersMetadata);
            copy.valneTroList = source.valneTroList;
        }
        return copy;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public String getPassTitle() {
        return passTitle;
    }

    public void setPassTitle(String passTitle) {
        this.passTitle = passTitle;
    }

    public String getCourseIdOFSinglePass() {
        return courseIdOFSinglePass;
    }

    public void setCourseIdOFSinglePass(String courseIdOFSinglePass) {
        this.courseIdOFSinglePass = courseIdOFSinglePass;
    }

    public int getNewFullPriceOfSinglePass() {
        return newFullPriceOfSinglePass;
    }

    public void setNewFullPriceOfSinglePass(int newFullPriceOfSinglePass) {
        this.newFullPriceOfSinglePass = newFullPriceOfSinglePass;
    }

    public int getOldFullPriceOfSinglePass() {
        return oldFullPriceOfSinglePass;
    }

    public void setOldFullPriceOfSinglePass(int oldFullPriceOfSinglePass) {
        this.oldFullPriceOfSinglePass = oldFullPriceOfSinglePass;
    }

    public int getNewMinPricePerMonth() {
        return newMinPricePerMonth;
    }

    public void setNewMinPricePerMonth(int newMinPricePerMonth) {
        this.newMinPricePerMonth = newMinPricePerMonth;
    }

    public int getOldMinPricePerMonth() {
        return oldMinPricePerMonth;
    }

    public void setOldMinPricePerMonth(int oldMinPricePerMonth) {
        this.oldMinPricePerMonth = oldMinPricePerMonth;
    }

    /**
     * isCouponApplied and getCouponApplied both read the same field.
     */
    public boolean isCouponApplied() {
        return couponApplied;
    }

    public boolean getCouponApplied() {
        return couponApplied;
    }

    public void setCouponApplied(boolean couponApplied) {
        this.couponApplied = couponApplied;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public ValneTroOffersMetadata getValneTroOffersMetadata() {
        return valneTroOffersMetadata;
    }

    public void setValneTroOffersMetadata(ValneTroOffersMetadata valneTroOffersMetadata) {
        this.valneTroOffersMetadata = valneTroOffersMetadata;
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach every instance that shares
     * the list through newInstance.
     */
    public ArrayList<TBPass> getValneTroList() {
        return valneTroList;
    }

    public void setValneTroList(ArrayList<TBPass> valneTroList) {
        this.valneTroList = valneTroList;
    }
}
