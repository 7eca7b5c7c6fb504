/*
 * Descriptive fields of one covered exam super group as parsed by Gson; superGroupInfo is read
 * into the course model's SuperGroup type, not this package's own SuperGroup.
 */
package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * smallTitle is typed Any?, so Gson fills it with whatever JSON shape arrives.
 */
@Keep
data class Properties(
    @SerializedName("description")
    val description: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("smallTitle")
    val smallTitle: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("superGroupInfo")
    val superGroup: ArrayList<com.dornerio.tbapp.models.course.SuperGroup>?
)
