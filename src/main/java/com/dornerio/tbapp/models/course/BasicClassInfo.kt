/*
 * Gson-mapped summary of one class, filled from same-named JSON keys: its price, availability end,
 * id, titles, link and two flags.
 */
package com.dornerio.tbapp.models.course

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are var and feed the generated equals and hashCode, so changing one changes
 * the object's hash.
 */
data class BasicClassInfo (@SerializedName("availTill") var availTill: String,
                           @SerializedName("cost") var cost: Int,
                           @SerializedName("id") var id: String,
                           @SerializedName("moduleEmbedDisqus") var moduleEmbedDisqus: Boolean,
                           @SerializedName("titles") var titles: String,
                           @SerializedName("url") var url: String,
                           @SerializedName("isPremium") var isPremium: Boolean)
