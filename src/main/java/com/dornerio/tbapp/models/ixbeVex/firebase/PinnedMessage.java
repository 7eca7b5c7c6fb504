package com.dornerio.tbapp.models.ixbeVex.firebase;

import com.dornerio.tbapp.models.ixbeVex.firebase.model.FirebaseOperationsConfig;

/**
 * The message pinned in a live chat, by id.
 */
public class PinnedMessage extends FirebaseOperationsConfig {
    private String id;

    public PinnedMessage() {
    }

    public PinnedMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
