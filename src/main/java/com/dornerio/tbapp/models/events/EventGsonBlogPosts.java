/*
 * Holds BlogPost entries with success and message; each constructor sets only data or only
 * message, and page stays 0 unless assigned.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BlogPost;

public class EventGsonBlogPosts {
    public BlogPost[] data;
    public String message;
    public int page;
    public boolean success;

    public EventGsonBlogPosts(boolean success, BlogPost[] data) {
        this.success = success;
        this.data = data;
    }

    public EventGsonBlogPosts(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
