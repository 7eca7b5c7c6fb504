package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Counts default to zero when absent; the Kotlin name completedDrariRoCount maps to the JSON
 * key "completedNoteCount".
 */
@Keep
data class Summary(

    @SerializedName("completedLessonCount")
    val completedLessonCount : Int = 0,

    @SerializedName("completedQuestionCount")
    val completedQuestionCount : Int= 0,

    @SerializedName("completedNoteCount")
    val  completedDrariRoCount : Int= 0,

    @SerializedName("completedStudentCount")
    val completedStudentCount : Int= 0,

    @SerializedName("studentImages")
    val studentImages : ArrayList<String>? = ArrayList()
)
