package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.google.gson.annotations.SerializedName as c_2

/**
 * id reads from "_id" and instructors from "instructorDetails"; instructors is the only non-null
 * list, so the key is required.
 */
@Keep
data class Lesson(
    @c_2("accessObject")
    var accessObject: AccessObject?,
    @c_2("created")
    var created: Created?,
    @c_2("_id")
    var id: String?,
    @c_2("modules")
    var modules: ArrayList<Entity>?,
    @c_2("properties")
    var properties: Properties?,
    @c_2("stage")
    var stage: String?,
    @c_2("updated")
    var updated: List<Updated>?,
    @c_2("instructorDetails")
    var instructors: ArrayList<Instructor>,
    @c_2("reminderFlag")
    var reminderFlag: Boolean?,
)
