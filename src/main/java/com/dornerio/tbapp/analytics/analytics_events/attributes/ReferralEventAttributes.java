/*
 * Carries the values of a referral event through plain getters and setters. The text fields start
 * as empty strings and the skillCourse flag starts as false. Each setter stores its argument as
 * given, null included, and no field depends on another.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Attributes of the referral events: student id, page, client and source.
 */
@Keep
public class ReferralEventAttributes {

    /**
     * The student id is kept as a String and is empty until set. Nothing checks its format.
     */
    private String sid = "";
    private String pageType = "";
    private String client = "";
    private String source = "";
    /**
     * Stays false until setSkillCourse is called. The getter is named getSkillCourse rather than
     * isSkillCourse.
     */
    private boolean skillCourse;
    /**
     * The product id and type are separate from the page and source values and stay empty when no
     * product applies.
     */
    private String productId = "";
    private String productType = "";

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean getSkillCourse() {
        return skillCourse;
    }

    public void setSkillCourse(boolean skillCourse) {
        this.skillCourse = skillCourse;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

}
