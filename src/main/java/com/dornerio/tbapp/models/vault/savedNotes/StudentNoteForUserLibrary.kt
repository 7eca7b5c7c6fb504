/*
 * Same record shape as StudentNote, except that className and entityName are single strings, for
 * JSON that sends those names as plain text.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only parentType and lessonId are declared non-nullable, so callers must null-check every other
 * field; note remains a list of Note entries.
 */
@Keep
data class StudentNoteForUserLibrary(
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("className")
    val className: String?,
    @SerializedName("classType")
    val classType: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityName")
    val entityName: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("note")
    val note: List<Note>?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("updatedOn")
    val updatedOn: String?,
    @SerializedName("parentType")
    val parentType: String,
    @SerializedName("lessonId")
    val lessonId: String
)
