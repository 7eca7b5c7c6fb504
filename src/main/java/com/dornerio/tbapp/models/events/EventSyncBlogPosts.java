package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BlogPost;

/**
 * Reply to syncing the saved articles: the saved posts the device lacks and the ids it should
 * delete. Either list may be null.
 */
public class EventSyncBlogPosts {
    public boolean success;
    public String message;
    public DataHolder data;

    public static class DataHolder {
        public BlogPost[] vaultBlogPosts;
        public String[] deletedPids;
        /** How many saved posts the reply carries. */
        public int count;
    }
}
