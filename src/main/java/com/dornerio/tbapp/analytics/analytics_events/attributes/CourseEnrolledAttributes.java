/*
 * Holds the four string attributes of a course enrolment event behind plain getters and setters;
 * each starts empty rather than null, and @Keep stops code shrinking from removing or renaming the
 * class and its members.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Attributes of the course enrolled event.
 */
@Keep
public class CourseEnrolledAttributes {

    private String productID = "";
    private String productName = "";
    private String target = "";
    private String screen = "";

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        // No null check: null is stored and the getter then returns it.
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

}
