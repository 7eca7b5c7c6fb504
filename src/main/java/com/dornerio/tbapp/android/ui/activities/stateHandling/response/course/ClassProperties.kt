/*
 * Gson model of a class's properties, holding instructors, subjects and display info. Every field
 * is nullable, so keys absent from the JSON are left as null. The singular and plural language and
 * seats keys are read into separate fields.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.response.course

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.stateHandling.course.response.ClassType

@Keep
data class ClassProperties(

    @SerializedName("classType")
    val classType: ClassType?,

    @SerializedName("instructors")
    val instructors: List<Instructor>?,

    @SerializedName("languageInfo")
    val languageInfo: String?,

    @SerializedName("languagesInfo")
    val languagesInfo: String?,

    @SerializedName("privateDiscussionUrl")
    val privateDiscussionUrl: String?,

    @SerializedName("seatsAvailInfo")
    val seatsAvailInfo: String?,

    @SerializedName("seatsAvailsInfo")
    val seatsAvailsInfo: String?,

    @SerializedName("showIxbeVexTag")
    val showIxbeVexTag: Boolean?,

    @SerializedName("subjects")
    val subjects: List<Subject>?
)
