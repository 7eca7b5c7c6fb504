/*
 * Gson model that pairs a title with its list of Tag entries.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both the tag list and the title may be null.
 */
@Keep
data class StrengthAndWeaknesses constructor(
    @SerializedName("tags") var tags: List<Tag>?,
    @SerializedName("title") var title: String?
)
