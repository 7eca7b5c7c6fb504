/*
 * Collects the ten text values of a notes downloaded event through a getter and setter each. Every
 * field starts as an empty string, so a value the caller never sets reads back as empty instead of
 * null. The setters do no checks and no trimming, and they do not depend on each other, so the
 * values can be filled in any order before the object is read.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Attributes of the notes downloaded event.
 */
@Keep
public class NotesDownloadedEventsAttributes {

    /**
     * The product and entity fields use the Id spelling. The live class and curriculum attribute
     * classes spell the same values ID, so code that copies between them must map the names by
     * hand.
     */
    private String productId = "";
    private String productName = "";
    private String productType = "";
    private String entityId = "";
    private String entityName = "";
    private String screen = "";
    /**
     * The click text, target, type and label are free text. Nothing here limits them to a fixed
     * set of values, so whatever the caller passes is what gets read back.
     */
    private String clickText = "";
    private String target = "";
    private String type = "";
    private String label = "";

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
