package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are plain nullable strings; subjects is a single String, not a list.
 */
@Keep
data class TeacherProfile(
    @c_2("bio")
    val bio: String?,
    @c_2("experience")
    val experience: String?,
    @c_2("qualification")
    val qualification: String?,
    @c_2("subjects")
    val subjects: String?
)
