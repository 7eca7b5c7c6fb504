/*
 * Holds one live or recorded video entry as Gson reads it from JSON, each property bound to the
 * key in its SerializedName, with the JSON "_id" landing in id. Nested objects are read into
 * AspectRatio, DrmInfo, LearningType and DraroTo, while time fields stay unparsed strings.
 * Properties typed Any? take whatever Gson builds for that JSON value, so callers must check its
 * runtime type before use.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing or renaming this class and its fields, which Gson
 * reaches by reflection. Every property is nullable, so a key missing from the JSON leaves null
 * rather than failing.
 */
@Keep
data class LiveVideo(
        @SerializedName("analysisPresent")
        val analysisPresent: Boolean?,
        @SerializedName("aspectRatio")
        val aspectRatio: AspectRatio?,
        @SerializedName("availableForDownload")
        val availableForDownload: Boolean?,
        @SerializedName("availableFrom")
        val availableFrom: String?,
        @SerializedName("availableTill")
        val availableTill: String?,
        @SerializedName("completeBy")
        val completeBy: String?,
        @SerializedName("courses")
        val courses: Any?,
        @SerializedName("createdOn")
        val createdOn: String?,
        @SerializedName("customChat")
        val customChat: Boolean?,
        @SerializedName("description")
        val description: Any?,
        @SerializedName("downloadUrl")
        val downloadUrl: String?,
        @SerializedName("drmInfo")
        val drmInfo: DrmInfo?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("entityName")
        val entityName: Any?,
        @SerializedName("hasAccess")
        val hasAccess: Boolean?,
        @SerializedName("hasChatReplay")
        val hasChatReplay: Boolean?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("isDemoClass")
        val isDemoClass: Boolean?,
        @SerializedName("isInClass")
        val isInClass: Boolean?,
        @SerializedName("isOffline")
        val isOffline: Boolean?,
        @SerializedName("languages")
        val languages: Any?,
        @SerializedName("learningType")
        val learningType: LearningType?,
        @SerializedName("m3u8")
        val m3u8: String?,
        @SerializedName("draroTo")
        val draroTo: DraroTo?,
        @SerializedName("servesOn")
        val servesOn: String?,
        @SerializedName("startTime")
        val startTime: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updatedOn")
        val updatedOn: String?,
        @SerializedName("url")
        val url: String?
)
