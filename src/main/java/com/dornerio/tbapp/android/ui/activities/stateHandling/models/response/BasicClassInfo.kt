/*
 * Summary fields of a class parsed from JSON; every parameter has a default, so Kotlin adds a
 * no-arg constructor and keys absent from the JSON keep these values.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasicClassInfo(

	@SerializedName("cost")
	val cost: Int = 0,

	@SerializedName("moduleEmbedDisqus")
	val moduleEmbedDisqus: Boolean = false,

	@SerializedName("id")
	val id: String = "",

	@SerializedName("titles")
	val titles: String = "",

	@SerializedName("url")
	val url: String = "",

	@SerializedName("availTill")
	val availTill: String = "",

	@SerializedName("canPurchaseThrough")
	val canPurchaseThrough: String = "",

	@SerializedName("canEnroll")
	val canEnroll: Boolean? = false,

	@SerializedName("isPremium")
	val isPremium: Boolean? = false

)
