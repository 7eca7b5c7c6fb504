/*
 * Holds the canAccess and enrolled flags, filled by Gson from JSON keys of the same names and
 * marked Keep so code shrinking leaves it in place.
 */
package com.dornerio.tbapp.models.tests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessDetails(
    @SerializedName("canAccess")
    var canAccess: Boolean,
    @SerializedName("enrolled")
    val enrolled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AccessDetails

        if (canAccess != other.canAccess) return false
        return enrolled == other.enrolled
    }

    /**
     * Mixes the same two flags that equals compares, so equal objects share a hash.
     */
    override fun hashCode(): Int {
        var result = canAccess.hashCode()
        result = 31 * result + enrolled.hashCode()
        return result
    }
}
