/*
 * One ID entry: Gson reads the JSON key _id into id, while slug and pageType keep their own key
 * names.
 */
package com.dornerio.tbapp.models.common.appLinks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IDsList(
    @field:SerializedName("slug") var slug: String,
    @field:SerializedName("pageType") var pageType: String,
    @field:SerializedName("_id") var id: String
)
