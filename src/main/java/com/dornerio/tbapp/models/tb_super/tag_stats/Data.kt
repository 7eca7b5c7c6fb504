package com.dornerio.tbapp.models.tb_super.tag_stats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The courseLanguages JSON key maps to dalteViaLanguages; every list may be null, so callers
 * check before use.
 */
@Keep
data class Data(
    @SerializedName("classes")
    var classes: ArrayList<TagStats>?,
    @SerializedName("masterClassSeries")
    var masterClassSeries: List<TagStats>?,
    @SerializedName("courseLanguages")
    var dalteViaLanguages: List<TagStats>?
)
