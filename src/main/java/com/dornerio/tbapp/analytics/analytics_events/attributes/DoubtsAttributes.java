/*
 * Holds the values shared by the doubt events. The three text fields start as empty strings, the
 * flag starts as false and the count starts as 0. Each value is stored exactly as its setter
 * receives it, with no checks.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Shared attributes of the doubt events: posted, answered, commented, voted, best answer.
 */
@Keep
public class DoubtsAttributes {

    private String doubtID = "";
    private String type = "";
    private String subject = "";
    /**
     * Stays false until setHasImage is called. The getter is named getHasImage rather than
     * isHasImage, so code that reads it by bean naming sees a property named hasImage.
     */
    private boolean hasImage;
    /**
     * Stays 0 until it is set. No range is enforced, so any int, including a negative one, is kept
     * as given.
     */
    private int similarDoubtCount;

    public String getDoubtID() {
        return doubtID;
    }

    public void setDoubtID(String doubtID) {
        this.doubtID = doubtID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean getHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public int getSimilarDoubtCount() {
        return similarDoubtCount;
    }

    public void setSimilarDoubtCount(int similarDoubtCount) {
        this.similarDoubtCount = similarDoubtCount;
    }

}
