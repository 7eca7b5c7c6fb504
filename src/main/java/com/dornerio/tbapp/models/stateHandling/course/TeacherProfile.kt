package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The teaching profile of an educator: the subjects they teach and their experience.
 */
@Keep
data class TeacherProfile(
    @c_2("subjects")
    val subjects: List<String>?,
    @c_2("experience")
    val experience: String?
)
