package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Categories default to null, not an empty list, when absent.
 */
@Keep
data class ArticleTerm(
    @c_2("Category")
    val categories: ArrayList<ArticleCategory>? = null
)
