package com.dornerio.tbapp.models.masterclassmodule.remind

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply to setting or unsetting a class reminder: whether the reminder is now on.
 */
@Keep
data class RemindMeModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val details: Details
) {
    @Keep
    data class Details(
        @SerializedName("reminderFlag")
        val reminderFlag: Boolean
    )
}
