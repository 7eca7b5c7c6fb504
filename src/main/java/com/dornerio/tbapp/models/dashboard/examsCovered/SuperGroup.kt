package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property id reads the key "_id". targets is typed Any?, so its shape is unchecked, and
 * targetsCount is stored separately.
 */
@Keep
data class SuperGroup(
    @c_2("createdby")
    val createdby: Createdby?,
    @c_2("_id")
    val id: String?,
    @c_2("isEnrolled")
    val isEnrolled: Boolean?,
    @c_2("properties")
    val properties: Properties?,
    @c_2("stats")
    val stats: Stats?,
    @c_2("targets")
    val targets: Any?,
    @c_2("targetsCount")
    val targetsCount: Int?
)
