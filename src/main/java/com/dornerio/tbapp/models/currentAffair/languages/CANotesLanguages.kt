/*
 * Holds a language-list reply as parsed by Gson: server time, a LanguagesList payload, a message
 * and a success flag, each nullable.
 */
package com.dornerio.tbapp.models.currentAffair.languages

import com.google.gson.annotations.SerializedName

data class CANotesLanguages (

		@SerializedName("curTime") val curTime : String?,
		@SerializedName("data") val data : LanguagesList?,
		@SerializedName("message") val message : String?,
		@SerializedName("success") val success : Boolean?
)
