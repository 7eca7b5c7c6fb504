/*
 * Counts of modules per kind, read from JSON keys written with spaces and capitals, such as "Live
 * Class", so each @SerializedName maps a key onto a Kotlin property.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import com.google.gson.annotations.SerializedName

data class ModuleCount(
        @SerializedName("Live Class")
        val liveClass: Int,
        @SerializedName("Quiz")
        val quiz: Int,
        @SerializedName("Test")
        val test: Int,
        @SerializedName("Video")
        val video: Int,
        @SerializedName("Doubt Class")
        val doubtClass: Int,
        @SerializedName("Practice")
        val practice: Int,
        @SerializedName("Notes")
        val notes: Int,
        @SerializedName("Lesson")
        val lessons: Int,
        @SerializedName("Assignment")
        val assignment: Int,
        @SerializedName("CodingProblem")
        val codingProblem: Int
)
