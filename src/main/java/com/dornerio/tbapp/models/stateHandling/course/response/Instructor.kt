/*
 * Gson model of a course instructor: each property reads the JSON key named by its SerializedName,
 * with "_id" going to id, and any key missing from the JSON leaves its property null.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructor(
    @SerializedName("fullBio")
    val fullBio: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("prestreamImg")
    val prestreamImg: String?,
    @SerializedName("shortBio")
    var shortBio: String?,
    @SerializedName("companyLogo")
    var companyLogo: String?,
    @SerializedName("linkedInProfile")
    var linkedInProfile: String?
)
