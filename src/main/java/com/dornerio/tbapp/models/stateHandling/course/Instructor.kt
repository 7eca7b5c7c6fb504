package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * This holds fewer fields than InstructorProfile, and its annotation uses "id" rather than "_id".
 */
@Keep
data class Instructor(
    @c_2("fullBio")
    val fullBio: String?,
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?,
    @c_2("shortBio")
    val shortBio: String?
)
