/*
 * Gson model for a list of target groups, where each group has an id, a title, an order and two
 * counts. All fields are nullable.
 */
package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetGroups(
    @SerializedName("targetGroups")
    val targetGroups: List<TargetGroup>?
) {
    /**
     * The annotations map the _id and tsCount keys to differently named properties, so renaming
     * those properties does not change parsing.
     */
    @Keep
    data class TargetGroup(
        @SerializedName("_id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("order")
        val order: String?,
        @SerializedName("targetCount")
        val targetCount: Int?,
        @SerializedName("tsCount")
        val testSeriesCount: Int?
    )
}
