/*
 * Holds one category term read from JSON by Gson, and @Keep keeps the class and its fields through
 * code shrinking.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryItem(
    @SerializedName("parent") val parent: Int? = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("term_taxonomy_id") val termTaxonomyId: Int? = 0,
    @SerializedName("term_id") val termId: Int? = 0,
    @SerializedName("slug") val slug: String? = "",
)
