/*
 * Holds only the type string from metadata JSON, possibly null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaData(
    @SerializedName("type") val type: String?
)
