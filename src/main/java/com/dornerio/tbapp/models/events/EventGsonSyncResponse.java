/*
 * Reports a sync result whose DataHolder lists the questions that were not synced, and extracts
 * their ids.
 */
package com.dornerio.tbapp.models.events;

import java.util.ArrayList;
import java.util.List;

public class EventGsonSyncResponse {
    public boolean success;
    public EventGsonSyncResponse.DataHolder data;
    public String message;

    public EventGsonSyncResponse(boolean success, EventGsonSyncResponse.DataHolder data, String message){
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public class FailedQuestions {
        public String _id;
        public String mo;
        int level;
    }

    public class DataHolder {
        public FailedQuestions[] not_synced;

        /**
         * Returns null, not an empty list, when not_synced is null or empty; otherwise it gives
         * the ids in array order, so two entries give a two-element list.
         */
        public List<String> getQids() {
            if (not_synced == null || not_synced.length == 0)
                return null;

            List<String> qids = new ArrayList<>(not_synced.length);
            for (FailedQuestions q : not_synced)
                qids.add(q._id);
            return qids;
        }

    }
}
