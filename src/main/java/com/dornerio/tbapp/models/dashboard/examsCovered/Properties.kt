package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property superGroup reads the key "superGroupInfo". It uses the course SuperGroup type, not
 * this package's SuperGroup.
 */
@Keep
data class Properties(
    @c_2("description")
    val description: String?,
    @c_2("logo")
    val logo: String?,
    @c_2("smallTitle")
    val smallTitle: Any?,
    @c_2("title")
    val title: String?,
    @c_2("weight")
    val weight: Int?,
    @c_2("superGroupInfo")
    val superGroup: ArrayList<com.dornerio.tbapp.models.course.SuperGroup>?
)
