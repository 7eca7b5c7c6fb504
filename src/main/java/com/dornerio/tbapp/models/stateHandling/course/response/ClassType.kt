/*
 * Holds four nullable strings read by Gson (classFrom, classTill, lastEnrollmentDate and type) and
 * keeps them exactly as received, without parsing them.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassType(
    @SerializedName("classFrom")
    val classFrom: String?,
    @SerializedName("classTill")
    val classTill: String?,
    @SerializedName("lastEnrollmentDate")
    val lastEnrollmentDate: String?,
    @SerializedName("type")
    val type: String?
)
