/*
 * Gson-mapped record holding a course's id and title, each read from the JSON key of the same
 * name.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Course(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
