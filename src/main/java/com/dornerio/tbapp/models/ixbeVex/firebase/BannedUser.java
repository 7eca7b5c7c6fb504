/*
 * Stores one user's id and two nullable Boolean ban flags on top of the superclass, with plain
 * getters and setters that apply no checks.
 */
package com.dornerio.tbapp.models.ixbeVex.firebase;

import com.dornerio.tbapp.models.ixbeVex.firebase.model.FirebaseOperationsConfig;

public class BannedUser extends FirebaseOperationsConfig {
    private String id;
    private Boolean deleteAllMessages;
    private Boolean isGlobalBanned;

    /**
     * isGlobalBanned is not set here, so it stays null until setGlobalBanned is called. A caller
     * that unboxes getGlobalBanned before then gets a NullPointerException.
     */
    public BannedUser(String id, Boolean deleteAllMessages) {
        this.deleteAllMessages = deleteAllMessages;
        this.id = id;
    }

    public Boolean getDeleteAllMessages() {
        return deleteAllMessages;
    }

    public Boolean getGlobalBanned() {
        return isGlobalBanned;
    }

    public String getId() {
        return id;
    }

    public void setDeleteAllMessages(Boolean deleteAllMessages) {
        this.deleteAllMessages = deleteAllMessages;
    }

    public void setGlobalBanned(Boolean globalBanned) {
        isGlobalBanned = globalBanned;
    }

    public void setId(String id) {
        this.id = id;
    }
}
