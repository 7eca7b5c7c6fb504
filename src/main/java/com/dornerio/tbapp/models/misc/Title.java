/*
 * Gson fills language and value from JSON, and the setters let code change them afterwards.
 * @Expose includes both fields when Gson is built to honour that annotation.
 */
package com.dornerio.tbapp.models.misc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One language's text of a title: the "language" and "value" JSON keys.
 */
public class Title {

    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("value")
    private String value;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
