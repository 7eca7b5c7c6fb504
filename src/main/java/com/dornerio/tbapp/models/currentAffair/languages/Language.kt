/*
 * One entry of LanguagesList.languages, read from the JSON key "language".
 */
package com.dornerio.tbapp.models.currentAffair.languages

import com.google.gson.annotations.SerializedName

data class Language (

	@SerializedName("language") val language : String?
)
