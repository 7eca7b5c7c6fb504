package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing this class, so the string keys in SerializedName keep
 * matching the JSON fields. Every property is nullable, so a missing or null key yields null
 * instead of a parse failure. Both "_id" and "id" are mapped as separate fields; neither is filled
 * from the other here. Entries inside the lists are nullable too, so callers must handle null
 * elements as well as a null list.
 */
@Keep
data class ModuleEntity(
    @SerializedName("analysisPresent") val analysisPresent: Boolean?,
    @SerializedName("aspectRatio") val aspectRatio: AspectRatio?,
    @SerializedName("availableForDownload") val availableForDownload: Boolean?,
    @SerializedName("availableFrom") val availableFrom: String?,
    @SerializedName("availableTill") val availableTill: String?,
    @SerializedName("completeBy") val completeBy: String?,
    @SerializedName("courses") val courses: List<Any?>?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("customChat") val customChat: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("drmInfo") val drmInfo: DrmInfo?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("embedChat") val embedChat: Boolean?,
    @SerializedName("embedDisqus") val embedDisqus: Boolean?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("entityName") val entityName: String?,
    @SerializedName("hasAccess") val hasAccess: Boolean?,
    @SerializedName("hasChatReplay") val hasChatReplay: Boolean?,
    @SerializedName("hostingMedium") val hostingMedium: String?,
    @SerializedName("_id") val _id: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("isDemoClass") val isDemoClass: Boolean?,
    @SerializedName("isInClass") val isInClass: Boolean?,
    @SerializedName("isOffline") val isOffline: Boolean?,
    @SerializedName("languages") val languages: List<Any?>?,
    @SerializedName("learningType") val learningType: LearningType?,
    @SerializedName("m3u8") val m3u8: String?,
    @SerializedName("draroTo") val draroTo: DraroTo?,
    @SerializedName("name") val name: String?,
    @SerializedName("order") val order: Int?,
    @SerializedName("servesOn") val servesOn: String?,
    @SerializedName("specificExams") val specificExams: List<SpecificExam?>?,
    @SerializedName("stage") val stage: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("subjects") val subjects: List<Subject?>?,
    @SerializedName("target") val target: List<Target?>?,
    @SerializedName("type") val type: String?,
    @SerializedName("updatedOn") val updatedOn: String?,
    @SerializedName("url") val url: String?
)
