/*
 * Wraps a response whose data key maps to SuperGroupsData, adding a mutable enroll count and a
 * derived enrolled list.
 */
package com.dornerio.tbapp.models.targetFamilyResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.SuperGroup
import com.google.gson.annotations.SerializedName

@Keep
data class TargetFamilyDetailsResponse(
        val curTime: String,
        @SerializedName("data")
        val superGroupsData: SuperGroupsData,
        val message: String,
        val success: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var enrollCount: Int = 0
    /**
     * Recomputed from superGroup on every read, never cached.
     */
    val enrolledSuperGroupsList: List<SuperGroup>
        get() {
            return superGroupsData.superGroup.filter {
                it.isEnrolled == true
            }.toList()
        }
}
