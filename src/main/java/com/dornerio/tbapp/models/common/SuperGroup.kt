package com.dornerio.tbapp.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An exam category with its exams; isEnrolled tells whether the student follows any exam in it.
 */
@Keep
data class SuperGroup(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("isEnrolled")
    var isEnrolled: Boolean = false,
    @SerializedName("targets")
    val targets: List<Target>? = null
)
