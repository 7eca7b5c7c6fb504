package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The serialized key "_id" maps onto the property id, so renaming the property keeps the key.
 */
@Keep
data class Target(
    @c_2("_id") val id: String?,
    @c_2("isPrimary") val isPrimary: Boolean?,
    @c_2("title") val title: String?
)
