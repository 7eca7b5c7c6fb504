package com.dornerio.tbapp.models.ixbeVex.firebase.model;

/**
 * Base of a live chat record read from the realtime database: operation tells whether the record
 * was added, changed or removed.
 */
public class FirebaseOperationsConfig {
    private String operation;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
