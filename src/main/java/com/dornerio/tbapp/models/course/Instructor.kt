package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.VideoInfo
import com.google.gson.annotations.SerializedName

/**
 * An educator or guest speaker of a course, as the course's instructors map holds it; videoId is
 * set on the device from the course's teacher intro module.
 */
@Keep
data class Instructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("shortBio")
    val shortBio: String?,
    @SerializedName("fullBio")
    val fullBio: String?,
    @SerializedName("companyLogo")
    val companyLogo: String?,
    @SerializedName("linkedInProfile")
    val linkedInProfile: String?,
    @SerializedName("videoInfo")
    val videoInfo: List<VideoInfo> = emptyList(),
    var videoId: String? = null
)
