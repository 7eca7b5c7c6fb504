/*
 * Payload of CANotesLanguages; JSON "_id" maps to id, alongside a nullable list of Language
 * entries.
 */
package com.dornerio.tbapp.models.currentAffair.languages

import com.google.gson.annotations.SerializedName

data class LanguagesList (

	@SerializedName("_id") val id : String?,
	@SerializedName("languages") val languages : List<Language>?
)
