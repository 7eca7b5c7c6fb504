package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a default, so a missing JSON key keeps 0 or an empty string.
 */
@Keep
data class CategoryItem(
    @c_2("parent") val parent: Int? = 0,
    @c_2("name") val name: String? = "",
    @c_2("term_taxonomy_id") val termTaxonomyId: Int? = 0,
    @c_2("term_id") val termId: Int? = 0,
    @c_2("slug") val slug: String? = "",
)
