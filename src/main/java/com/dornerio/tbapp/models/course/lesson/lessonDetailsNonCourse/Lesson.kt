/*
 * Gson model for one lesson, joining the access, created, properties and updated records with its
 * list of modules and its instructors.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.google.gson.annotations.SerializedName

@Keep
data class Lesson(
    @SerializedName("accessObject")
    var accessObject: AccessObject?,
    @SerializedName("created")
    var created: Created?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("modules")
    var modules: ArrayList<Entity>?,
    @SerializedName("properties")
    var properties: Properties?,
    @SerializedName("stage")
    var stage: String?,
    @SerializedName("updated")
    var updated: List<Updated>?,
    @SerializedName("instructorDetails")
    var instructors: ArrayList<Instructor>,
    @SerializedName("reminderFlag")
    var reminderFlag: Boolean?,
)
