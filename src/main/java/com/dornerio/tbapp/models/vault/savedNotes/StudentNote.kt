/*
 * Gson model of a saved student note, mapping JSON keys to nullable fields, with the class and
 * entity names arriving as lists of ClassName and EntityName objects.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentNote(
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("className")
    val className: List<ClassName>?,
    @SerializedName("classType")
    val classType: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityName")
    val entityName: List<EntityName>?,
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
