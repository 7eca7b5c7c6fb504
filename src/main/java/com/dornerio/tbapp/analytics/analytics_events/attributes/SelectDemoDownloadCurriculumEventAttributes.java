/*
 * Collects the six text values of a demo curriculum download event, each with a getter and setter.
 * All of them start as empty strings, so unset values read back as empty rather than null. The
 * setters store what they are given without checks, so a null passed in is read back as null.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Attributes of the demo curriculum download event.
 */
@Keep
public class SelectDemoDownloadCurriculumEventAttributes {

    private String productID = "";
    private String productName = "";
    private String productType = "";
    private String screen = "";
    /**
     * The click text and target are free text. Nothing here limits what they can hold.
     */
    private String clickText = "";
    private String target = "";

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getClickText() {
        return clickText;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
