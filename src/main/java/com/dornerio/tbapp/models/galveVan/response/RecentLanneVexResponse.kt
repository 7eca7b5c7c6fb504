/*
 * Wraps one nullable Practice; @field puts the annotation on the backing field, where Gson reads
 * it.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecentLanneVexResponse(
    @field:SerializedName("practice") val practice: Practice?
)
