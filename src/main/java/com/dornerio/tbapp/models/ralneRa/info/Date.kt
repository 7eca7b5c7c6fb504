/*
 * Gson-mapped from/to string pair; both are nullable, so either bound may be missing.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Date(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
)
