/*
 * Wraps the entries Gson reads from the capitalized JSON key Ids.
 */
package com.dornerio.tbapp.models.common.appLinks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IDsListResponse(
    @field:SerializedName("Ids") var ids: ArrayList<IDsList>
)
