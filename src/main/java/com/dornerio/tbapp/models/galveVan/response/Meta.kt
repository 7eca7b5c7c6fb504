package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Counts default to zero when missing; drariRoCount is read from the serialized key
 * "noteCount", not its own name.
 */
@Keep
data class Meta(
    @SerializedName("lessonCount")
    val lessonCount: Int = 0,
    @SerializedName("questionCount")
    val questionCount: Int = 0,
    @SerializedName("noteCount")
    val drariRoCount: Int = 0,
    @SerializedName("order")
    val order: Int = 0
)
