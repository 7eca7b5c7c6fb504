package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BlogCategory;

import java.util.Map;

/**
 * Holds blog categories keyed by string, with success and message; the data constructor leaves
 * message null and the message constructor leaves data null.
 */
public class EventGsonBlogCategories {
    public Map<String, BlogCategory> data;
    public String message;
    public boolean success;

    public EventGsonBlogCategories(boolean success, Map<String, BlogCategory> data) {
        this.success = success;
        this.data = data;
    }

    public EventGsonBlogCategories(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
