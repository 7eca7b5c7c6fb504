/*
 * Maps a JSON reply with success, message, curTime and a data object that wraps a targets list.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Checking success and data for null is needed before reading targets, since Gson may leave any of
 * them unset.
 */
@Keep
data class SuperGroupTargets_PyPResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    /**
     * Data holds the targets array, which may be null or empty.
     */
    @Keep
    data class Data(
        @SerializedName("targets")
        var targets: List<Target>?
    )
}
