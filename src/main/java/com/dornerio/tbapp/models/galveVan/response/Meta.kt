package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Counts default to zero when missing; drariRoCount is read from the serialized key
 * "noteCount", not its own name.
 */
@Keep
data class Meta(
    @c_2("lessonCount")
    val lessonCount: Int = 0,
    @c_2("questionCount")
    val questionCount: Int = 0,
    @c_2("noteCount")
    val drariRoCount: Int = 0,
    @c_2("order")
    val order: Int = 0
)
