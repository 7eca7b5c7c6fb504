/*
 * Describes one item of a JSON response as Gson maps it: access and download flags, timing
 * strings, counts, a stream URL and nested objects for drmInfo, learningType, aspectRatio, draroTo
 * and courses. Gson fills each property by matching the JSON key on its backing field, so a Kotlin
 * name can differ from its key, as with m3u8 arriving in mU. Date and time values such as
 * createdOn, availableFrom and endTime stay raw strings, so the code that reads them must do any
 * parsing or comparison.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Entity(

	@field:SerializedName("embedDisqus")
	val embedDisqus: Boolean = false,

	@field:SerializedName("hasAccess")
	val hasAccess: Boolean = false,

	@field:SerializedName("downloadUrl")
	val downloadUrl: String = "",

	@field:SerializedName("draroTo")
	val draroTo: DraroTo,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("learningType")
	val learningType: LearningType,

	@field:SerializedName("aspectRatio")
	val aspectRatio: AspectRatio,

	@field:SerializedName("type")
	val type: String = "",

	@field:SerializedName("createdOn")
	val createdOn: String = "",

	@field:SerializedName("availableFrom")
	val availableFrom: String = "",

	@field:SerializedName("completeBy")
	val completeBy: String = "",

	@field:SerializedName("duration")
	val duration: Long = 0,

	@field:SerializedName("totalT")
	val totalT: Int = 0,

	@field:SerializedName(value = "name", alternate = ["entityName"])
	val entityName: String = "",

	@field:SerializedName("customChat")
	val customChat: Boolean = false,

	@field:SerializedName("startTime")
	val startTime: String = "",

	@field:SerializedName("maxM")
	val maxM: Int = 0,

	@field:SerializedName(value = "id" , alternate = ["_id"])
	val id: String = "",

	@field:SerializedName("order")
	val order: Int = 0,

	@field:SerializedName("courses")
	val courses: List<CoursesItem?>?,

	@field:SerializedName("languages")
	val languages: Any? = null,

	@field:SerializedName("availableForDownload")
	val availableForDownload: Boolean = false,

	@field:SerializedName("isDemoClass")
	val isDemoClass: Boolean = false,

	@field:SerializedName("qCount")
	val qCount: Int = 0,

	@field:SerializedName("analysisPresent")
	val analysisPresent: Boolean = false,

	@field:SerializedName("updatedOn")
	val updatedOn: String = "",

	@field:SerializedName("url")
	val url: String = "",

	@field:SerializedName("servesOn")
	val servesOn: String = "",

	@field:SerializedName("stage")
	val stage: String = "",

	@field:SerializedName("drmInfo")
	val drmInfo: DrmInfo,

	@field:SerializedName("availableTill")
	val availableTill: String = "",

	@field:SerializedName("isOffline")
	val isOffline: Boolean = false,

	@field:SerializedName("m3u8")
	val mU: String = "",

	@field:SerializedName("endTime")
	val endTime: String = "",

	@field:SerializedName("isInClass")
	val isInClass: Boolean = false

)
