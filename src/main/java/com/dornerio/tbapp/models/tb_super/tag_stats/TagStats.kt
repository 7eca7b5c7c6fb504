/*
 * One tag entry mapped from JSON by Gson. Count defaults to -1, id and titles default to empty,
 * and isSelected defaults to false.
 */
package com.dornerio.tbapp.models.tb_super.tag_stats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TagStats(
    @SerializedName("count")
    var count: Int? = -1,
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("titles")
    var titles: String = "",
    var isSelected:Boolean = false
)
