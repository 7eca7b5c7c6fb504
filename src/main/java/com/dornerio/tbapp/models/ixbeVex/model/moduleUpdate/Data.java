package com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The module whose state was updated, by id, and its new status.
 */
public class Data {

    @Expose
    @SerializedName("moduleId")
    private String moduleId;

    @Expose
    @SerializedName("status")
    private String status;

    public String getModuleId() {
        return moduleId;
    }

    public String getStatus() {
        return status;
    }
}
