/*
 * Holds four nullable text fields of a profile; subjects is one String rather than a list, unlike
 * the comments fields elsewhere.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherProfile(
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("experience")
    val experience: String?,
    @SerializedName("qualification")
    val qualification: String?,
    @SerializedName("subjects")
    val subjects: String?
)
