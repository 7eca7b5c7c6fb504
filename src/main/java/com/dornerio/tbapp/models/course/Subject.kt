package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A subject a course or module covers.
 */
@Keep
data class Subject(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)
