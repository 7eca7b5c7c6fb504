package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as Target; kept as a separate type so the two can change independently.
 */
@Keep
data class TargetSuperGroup(
    @c_2("_id") val id: String?,
    @c_2("isPrimary") val isPrimary: Boolean?,
    @c_2("title") val title: String?
)
