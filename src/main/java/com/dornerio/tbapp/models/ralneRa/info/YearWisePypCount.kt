/*
 * Names a stage and lists its per-year counts as YearWiseCount entries, decoded from JSON by Gson.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class YearWisePypCount(
    @SerializedName("stage")
    val stage: String,
    @SerializedName("yearWiseCount")
    val yearWiseCount: List<YearWiseCount>
)
