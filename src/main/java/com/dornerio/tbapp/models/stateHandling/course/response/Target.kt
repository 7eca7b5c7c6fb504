package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a missing id, flag or title.
 */
@Keep
data class Target(
    @c_2("_id") val id: String?,
    @c_2("isPrimary") val isPrimary: Boolean?,
    @c_2("title") val title: String?
)
