/*
 * Gson model of a type and value string pair, left null when either key is missing.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Description(
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?,
)
