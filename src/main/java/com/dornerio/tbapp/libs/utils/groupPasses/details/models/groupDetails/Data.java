/*
 * Wraps the groupPurchases JSON array, turning each element into a GroupPassDetails; the list
 * stays null when the key is absent, so callers must check before iterating.
 */
package com.dornerio.tbapp.libs.utils.groupPasses.details.models.groupDetails;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Data {

    @SerializedName("groupPurchases")
    @Expose
    private List<GroupPassDetails> groupPurchases = null;

    public List<GroupPassDetails> getGroupPurchases() {
        return groupPurchases;
    }

    public void setGroupPurchases(List<GroupPassDetails> groupPurchases) {
        this.groupPurchases = groupPurchases;
    }

}
