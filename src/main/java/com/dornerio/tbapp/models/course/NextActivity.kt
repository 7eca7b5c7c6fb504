/*
 * Describes one course activity that Gson reads from and writes to JSON. A property with
 * @SerializedName uses the key named there, so the id property reads either "id" or "_id" and
 * writes "id". A property without it, such as curTime or isMajor, uses its own name as the key.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NextActivity(
    @SerializedName("embedDisqus") val embedDisqus: Boolean = false,
    @SerializedName("availableForDownload") val availableForDownload: Boolean = false,
    @SerializedName("subjectsdf") val subjects: List<String>?,
    @SerializedName("isDemoClass") val isDemoClass: Boolean = false,
    @SerializedName("type") var type: String = "",
    @SerializedName("completeBy") val completeBy: String = "",
    @SerializedName("availableFrom") var availableFrom: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("customChat") val customChat: Boolean = false,
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("order")
    val order: Int = 0,
    var curTime: String = "",
    @SerializedName("isSameLesson")
    var isSameLesson: Boolean = false,
    var isMajor: Boolean = true,
    var totalMarks: String? = "",
    var extraDays: Int? = 0,
    var deadline: String? = null,
    var isVideoEnded: Boolean = false,
    var isSkillCourse: Boolean = false
)
