/*
 * Gson envelope for an attendance response holding a success flag, a message, the server time and
 * the data; every field is nullable, so absent keys read as null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassAttendance(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: ClassAttendanceData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
