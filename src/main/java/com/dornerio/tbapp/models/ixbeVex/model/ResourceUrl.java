/*
 * Gson fills language, name and url from JSON, and all three are null when absent. Each entry
 * covers one language, so finding the resource for a given language means matching on getLanguage.
 * The url is kept as plain text and is not parsed.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A resource (e.g. PDF notes) attached to a video, in one language.
 */
public class ResourceUrl implements Serializable {

    @SerializedName("language")
    @Expose()
    private String language;
    @SerializedName("name")
    @Expose()
    private String name;
    @SerializedName("url")
    @Expose()
    private String url;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
