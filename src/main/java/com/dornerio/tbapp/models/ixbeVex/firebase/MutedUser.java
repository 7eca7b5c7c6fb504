/*
 * Holds a muted student's id together with the add, change or remove operation that it inherits
 * from its base class.
 */
package com.dornerio.tbapp.models.ixbeVex.firebase;

import com.dornerio.tbapp.models.ixbeVex.firebase.model.FirebaseOperationsConfig;

/**
 * A student muted in a live chat.
 */
public class MutedUser extends FirebaseOperationsConfig {
    private String id;

    /**
     * Reflective readers need this empty constructor, and they then fill the id through setId.
     */
    public MutedUser() {
    }

    public MutedUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
