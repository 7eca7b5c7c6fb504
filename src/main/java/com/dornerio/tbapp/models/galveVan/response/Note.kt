package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * String fields default to empty rather than null, so absence and an empty value look the same;
 * the id is read from "_id". The flags, completedStudentCount and studentImages are nullable with
 * non-null defaults, so readers must still check for null.
 */
@Keep
data class Note(
    @c_2("_id")
    val id: String = "",
    @c_2("name")
    val name: String = "",
    @c_2("description")
    val description: String = "",
    @c_2("note")
    val note: String = "",
    @c_2("sectionId")
    val sectionId: String = "",
    @c_2("chapterId")
    val chapterId: String = "",
    @c_2("subjectId")
    val subjectId: String = "",
    @c_2("stage")
    val stage: String = "",
    @c_2("accessObject")
    val accessObject: Lesson.AccessObject? = null,
    @c_2("isSaved")
    val isSaved: Boolean? = false,
    @c_2("isCompleted")
    val isCompleted: Boolean? = false,
    @c_2("completedStudentCount")
    val completedStudentCount: Int? = 0,
    @c_2("studentImages")
    val studentImages: ArrayList<String>? = ArrayList()
)
