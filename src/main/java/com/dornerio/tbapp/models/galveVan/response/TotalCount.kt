/*
 * Gson count model whose value defaults to zero and relation to an empty string when absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalCount(
    @SerializedName("value")
    val value: Int = 0,

    @SerializedName("relation")
    val relation: String? = "",
)
