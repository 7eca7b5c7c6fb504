package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kotlin name id maps to the "_id" key; isPrimary may be null, not false.
 */
@Keep
data class Target(
    @c_2("_id")
    val id: String?,
    @c_2("isPrimary")
    val isPrimary: Boolean?,
    @c_2("title")
    val title: String?
)
