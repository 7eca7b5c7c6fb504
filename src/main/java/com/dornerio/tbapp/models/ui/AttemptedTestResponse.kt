/*
 * Wraps a Gson-parsed response of server time, a Data payload and a success flag, with equality
 * and hashing written out by hand.
 */
package com.dornerio.tbapp.models.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptedTestResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("success")
    val success: Boolean?
) {
    /**
     * Equal only when all three properties match, and the javaClass check returns false for null
     * or any other class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttemptedTestResponse

        if (curTime != other.curTime) return false
        if (data != other.data) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties count as 0 and each step multiplies by 31, so with only success true the
        // result is 1231.
        var result = curTime?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        return result
    }
}
