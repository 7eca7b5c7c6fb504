package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields carry no defaults, so every value comes from the annotated key, with a null for any
 * absent one.
 */
@Keep
data class Instructor(
    @c_2("fullBio")
    val fullBio: String?,
    @c_2("_id")
    val id: String?,
    @c_2("name")
    val name: String?,
    @c_2("photo")
    val photo: String?,
    @c_2("prestreamImg")
    val prestreamImg: String?,
    @c_2("shortBio")
    var shortBio: String?,
    @c_2("companyLogo")
    var companyLogo: String?,
    @c_2("linkedInProfile")
    var linkedInProfile: String?
)
