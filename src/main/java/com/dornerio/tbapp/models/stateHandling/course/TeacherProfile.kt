package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The teaching profile of an educator: the subjects they teach and their experience.
 */
@Keep
data class TeacherProfile(
    @SerializedName("subjects")
    val subjects: List<String>?,
    @SerializedName("experience")
    val experience: String?
)
