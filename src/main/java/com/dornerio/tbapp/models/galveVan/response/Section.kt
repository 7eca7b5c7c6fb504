package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key named in its SerializedName annotation, so renaming a property is safe but
 * changing a key string breaks mapping. Defaults cover absent keys; list fields stay nullable, so
 * callers must handle null as well as empty.
 */
@Keep
data class Section(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("subId")
        val subjectId: String = "",
        @SerializedName("chapId")
        val chapterId: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("stage")
        val stage: String = "",
        @SerializedName("createdOn")
        val createdOn: String = "",
        @SerializedName("updatedOn")
        val updatedOn: String = "",
        @SerializedName("properties")
        val properties: Property? = null,
        @SerializedName("summary")
        val summary: Summary? = null,
        @SerializedName("meta")
        val meta: Meta? = null,
        @SerializedName("lessons")
        val lessons: ArrayList<Lesson>? = arrayListOf(),
        @SerializedName("chapterTitle")
        val chapterTitle: String? = "",
        @SerializedName("subjectTitle")
        val subjectTitle: String? = "",
        @SerializedName("practices")
        val practices: ArrayList<Practice>? = arrayListOf(),
        @SerializedName("notes")
        val notes: ArrayList<Note>? = arrayListOf()
) {
    /**
     * Nested so it reads as belonging to Section; every window and time value stays a raw string,
     * so parsing and empty-string handling fall to the caller.
     */
    @Keep
    data class Property(
            @SerializedName("title")
            val title: String = "",
            @SerializedName("description")
            val description: String = "",
            @SerializedName("availFrom")
            val availFrom: String = "",
            @SerializedName("availTill")
            val availTill: String = "",
            @SerializedName("startTime")
            val startTime: String = "",
            @SerializedName("endTime")
            val endTime: String = ""
    )
}
