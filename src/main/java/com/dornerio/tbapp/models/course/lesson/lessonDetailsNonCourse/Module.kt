/*
 * Gson model of one module in a lesson-details response. Each field is a nullable var bound by
 * @SerializedName to its JSON key, so a key missing from the payload leaves that field null. Times
 * stay raw strings and are not parsed here.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Module(
    @SerializedName("availableForDownload")
    var availableForDownload: Boolean?,
    @SerializedName("availableFrom")
    var availableFrom: String?,
    @SerializedName("completeBy")
    var completeBy: String?,
    @SerializedName("customChat")
    var customChat: Boolean?,
    @SerializedName("egId")
    var egId: String?,
    @SerializedName("embedDisqus")
    var embedDisqus: Boolean?,
    @SerializedName("endTime")
    var endTime: String?,
    @SerializedName("hasChatReplay")
    var hasChatReplay: Boolean?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("isDemoClass")
    var isDemoClass: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("oldStartTime")
    var oldStartTime: String?,
    @SerializedName("order")
    var order: Int?,
    @SerializedName("startTime")
    var startTime: String?,
    @SerializedName("type")
    var type: String?
)
