/*
 * Gson-mapped purchase details in which every field is nullable.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key title is stored in the goalTitle property.
 */
@Keep
data class PurchaseInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = "",
    @SerializedName("showInPitch") val showInPitch: Boolean? = false,
    @SerializedName("title") val goalTitle: String? = null
)
