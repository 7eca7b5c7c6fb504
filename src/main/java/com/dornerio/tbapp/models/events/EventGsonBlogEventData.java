/*
 * Pairs a success flag with BlogEventData; SerializedName fixes the JSON keys Gson uses for both
 * fields.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BlogEventData;

import com.google.gson.annotations.SerializedName;

public class EventGsonBlogEventData {
    @SerializedName("data")
    public BlogEventData data;
    @SerializedName("success")
    public boolean success;

    public EventGsonBlogEventData(Boolean success, BlogEventData data) {
        // Unboxing throws NullPointerException when success is null.
        this.success = success.booleanValue();
        this.data = data;
    }
}
