/*
 * Describes one note as mapped from JSON. Each field is bound to its key by @SerializedName, with
 * id read from "_id", and access data reuses Lesson.AccessObject.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty text, while the flags, the counts, the access object and the image list
 * are declared nullable, so readers must handle null for them.
 */
@Keep
data class Note(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("note")
    val note: String = "",
    @SerializedName("sectionId")
    val sectionId: String = "",
    @SerializedName("chapterId")
    val chapterId: String = "",
    @SerializedName("subjectId")
    val subjectId: String = "",
    @SerializedName("stage")
    val stage: String = "",
    @SerializedName("accessObject")
    val accessObject: Lesson.AccessObject? = null,
    @SerializedName("isSaved")
    val isSaved: Boolean? = false,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = false,
    @SerializedName("completedStudentCount")
    val completedStudentCount: Int? = 0,
    @SerializedName("studentImages")
    val studentImages: ArrayList<String>? = ArrayList()
)
