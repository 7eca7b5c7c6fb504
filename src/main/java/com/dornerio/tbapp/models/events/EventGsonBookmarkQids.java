/*
 * Bookmark question id response with success, message and a DataHolder of ids and a bookmark
 * limit, plus an id set separately.
 */
package com.dornerio.tbapp.models.events;

import java.util.ArrayList;

public class EventGsonBookmarkQids {
    public DataHolder data;
    private String id;
    public String message;
    public boolean success;

    public class DataHolder {
        public int maxBookmarks;
        public ArrayList<String> qids;
    }

    public EventGsonBookmarkQids(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    /**
     * Never returns null: it gives the holder's own list when present, so changes to it affect
     * this object, and otherwise a new empty list.
     */
    public ArrayList<String> getBookmarkQidsList() {
        ArrayList<String> qidList = new ArrayList<>();
        DataHolder dataHolder = this.data;
        if (dataHolder != null && dataHolder.qids != null) {
            qidList = dataHolder.qids;
        }
        return qidList;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
