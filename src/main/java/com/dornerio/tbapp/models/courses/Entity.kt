/*
 * Gson model of one course entity, built from the JSON keys named in its annotations and nesting
 * LearningType values both singly and as a list.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id fills id. Gson sets fields reflectively, so an absent key can leave a non-null
 * property null; duration is read as a Long while maxM and qCount are Int.
 */
data class Entity (
        @SerializedName("_id")
        val id : String,
        @SerializedName("name")
        val name : List<NameObject>,
        @SerializedName("description")
        val description : List<NameObject>,
        @SerializedName("courses")
        val courses: List<LearningType>,
        @SerializedName("type")
        val type : String,
        @SerializedName("url")
        val url : String,
        @SerializedName("createdOn")
        val createdOn : String,
        @SerializedName("updatedOn")
        val updatedOn : String,
        @SerializedName("duration")
        val duration : Long,
        @SerializedName("learningType")
        val learningType : LearningType,
        @SerializedName("languages")
        val languages : List<String>,
        @SerializedName("maxM")
        val maxM : Int,
        @SerializedName("qCount")
        val qCount : Int,
        @SerializedName("availableFrom")
        val availableFrom : String,
        @SerializedName("servesOn")
        val servesOn : String
)
