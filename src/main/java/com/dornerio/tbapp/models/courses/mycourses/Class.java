/*
 * Holds one class record from a courses reply, with fields filled by Gson under the keys addedOn,
 * id and txnId; equality and hashing both rest on id alone.
 */
package com.dornerio.tbapp.models.courses.mycourses;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Class {

    @SerializedName("addedOn")
    @Expose
    private String addedOn;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("txnId")
    @Expose
    private String txnId;

    public String getAddedOn() {
        return addedOn;
    }

    public String getId() {
        return id;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        Class aClass = (Class) o;
        // Two records with the same id are equal even when addedOn or txnId differ, so a set keyed
        // on Class keeps only one of them; two null ids also compare equal.
        return Objects.equals(id, aClass.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
