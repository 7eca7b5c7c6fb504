/*
 * Describes one item of a modules list as Gson reads it from JSON, binding each property to its
 * key through SerializedName. Nested lists hold LearningType, Subject and Instructor values, and
 * modules holds entities of a separate response model of the same simple name.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.dornerio.tbapp.models.course.Subject
import com.google.gson.annotations.SerializedName

/**
 * qsAdded, subjects and the trailing properties are nullable or carry defaults, so code reading
 * them must handle their absence.
 */
data class Entity(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("courses")
    val courses: List<LearningType>,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("updatedOn")
    val updatedOn: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("learningType")
    val learningType: LearningType,
    @SerializedName("languages")
    val languages: List<String>,
    @SerializedName("maxM")
    val maxM: Int,
    @SerializedName("qCount")
    val qCount: Int,
    @SerializedName("qsAdded")
    val qsAdded: Int?,
    @SerializedName("availableFrom")
    val availableFrom: String,
    @SerializedName("servesOn")
    val servesOn: String,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("subjects")
    val subjects: List<Subject>?,
    @SerializedName("instructors")
    val instructors: List<Instructor>,
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("isLive")
    var isLive: Boolean = false,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("modules")
    var modules: ArrayList<com.dornerio.tbapp.models.stateHandling.course.response.Entity>? = null,
    @SerializedName("totalT")
    var totalT: Long? = null
) {
    // Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
    // and a copy starts at false.
    var isRegistered: Boolean = false
}
