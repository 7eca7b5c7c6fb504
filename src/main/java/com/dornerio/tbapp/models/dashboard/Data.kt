/*
 * Maps a JSON object of per-type content counts onto Kotlin fields through Gson's @SerializedName,
 * with the JSON key _id read into id. Every count is a non-null Int and only type is nullable.
 * Gson sets fields by reflection rather than through this constructor, so a count key missing from
 * the JSON leaves that Int at 0.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("enrollableSelectCount")
    val enrollableSelectCount: Int,
    @SerializedName("_id")
    val id: String,
    @SerializedName("mockTestCount")
    val mockTestCount: Int,
    @SerializedName("pdfCount")
    val pdfCount: Int,
    @SerializedName("practiceCount")
    val practiceCount: Int,
    @SerializedName("practiceEntityCount")
    val practiceEntityCount: Int,
    @SerializedName("quizCount")
    val quizCount: Int,
    @SerializedName("recordedVideoCount")
    val recordedVideoCount: Int,
    @SerializedName("selectCount")
    val selectCount: Int,
    @SerializedName("selfPacedCount")
    val selfPacedCount: Int,
    @SerializedName("targetCount")
    val targetCount: Int,
    @SerializedName("targetGroupCount")
    val targetGroupCount: Int,
    @SerializedName("testsDiscussionCount")
    val testsDiscussionCount: Int,
    @SerializedName("tipsCount")
    val tipsCount: Int,
    @SerializedName("type")
    val type: String?
)
