package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field maps to the JSON key named in its c_2 annotation, so renaming a property is safe but
 * changing a key string breaks mapping. Defaults cover absent keys; list fields stay nullable, so
 * callers must handle null as well as empty.
 */
@Keep
data class Section(
        @c_2("_id")
        val id: String = "",
        @c_2("subId")
        val subjectId: String = "",
        @c_2("chapId")
        val chapterId: String = "",
        @c_2("title")
        val title: String = "",
        @c_2("stage")
        val stage: String = "",
        @c_2("createdOn")
        val createdOn: String = "",
        @c_2("updatedOn")
        val updatedOn: String = "",
        @c_2("properties")
        val properties: Property? = null,
        @c_2("summary")
        val summary: Summary? = null,
        @c_2("meta")
        val meta: Meta? = null,
        @c_2("lessons")
        val lessons: ArrayList<Lesson>? = arrayListOf(),
        @c_2("chapterTitle")
        val chapterTitle: String? = "",
        @c_2("subjectTitle")
        val subjectTitle: String? = "",
        @c_2("practices")
        val practices: ArrayList<Practice>? = arrayListOf(),
        @c_2("notes")
        val notes: ArrayList<Note>? = arrayListOf()
) {
    /**
     * Nested so it reads as belonging to Section; every window and time value stays a raw string,
     * so parsing and empty-string handling fall to the caller.
     */
    @Keep
    data class Property(
            @c_2("title")
            val title: String = "",
            @c_2("description")
            val description: String = "",
            @c_2("availFrom")
            val availFrom: String = "",
            @c_2("availTill")
            val availTill: String = "",
            @c_2("startTime")
            val startTime: String = "",
            @c_2("endTime")
            val endTime: String = ""
    )
}
