/*
 * Wraps the JSON key Category as a list of ArticleCategory, left null when that key is missing.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticleTerm(
    @SerializedName("Category")
    val categories: ArrayList<ArticleCategory>? = null
)
