/*
 * Maps a JSON progress record with a class id, two counts, a purchaseThrough string, an unEnrolled
 * flag and a nested LastActivity object.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON arrive as null.
 */
@Keep
data class Progress(
    @SerializedName("classId") val classId: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("lastActivity") val lastActivity: LastActivity?,
    @SerializedName("purchaseThrough") val purchaseThrough: String?,
    @SerializedName("totalCount") val totalCount: Int?,
    @SerializedName("unEnrolled") val unEnrolled: Boolean?
)
