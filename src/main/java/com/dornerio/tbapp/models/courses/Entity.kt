package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is bound to the JSON key named in its annotation; name and description are lists of
 * NameObject values. Entities and modules are looked up by string id.
 */
data class Entity (
        @c_2("_id")
        val id : String,
        @c_2("name")
        val name : List<NameObject>,
        @c_2("description")
        val description : List<NameObject>,
        @c_2("courses")
        val courses: List<LearningType>,
        @c_2("type")
        val type : String,
        @c_2("url")
        val url : String,
        @c_2("createdOn")
        val createdOn : String,
        @c_2("updatedOn")
        val updatedOn : String,
        @c_2("duration")
        val duration : Long,
        @c_2("learningType")
        val learningType : LearningType,
        @c_2("languages")
        val languages : List<String>,
        @c_2("maxM")
        val maxM : Int,
        @c_2("qCount")
        val qCount : Int,
        @c_2("availableFrom")
        val availableFrom : String,
        @c_2("servesOn")
        val servesOn : String
)
