/*
 * Holds one saved article from a saved-items response, with Gson mapping each JSON key named in
 * SerializedName onto a nullable property.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which Gson fills by reflection; entityType
 * defaults to "blogPost" and terms to null when not supplied.
 */
@Keep
data class SavedArticleListData(
    @SerializedName("post_id") val id: String? = "",
    @SerializedName("post_title") var title: String? = "",
    @SerializedName("post_name") var slug: String? = "",
    @SerializedName("post_excerpt") var content: String? = "",
    @SerializedName("post_date") var date: String? = "",
    @SerializedName("post_modified") var updateOn: String? = "",
    @SerializedName("word_count") var wordCount: String? = "",
    @SerializedName("featured_image_url") var featuredImageUrl: String? = "",
    @SerializedName("permalink") var permaLink: String? = "",
    @SerializedName("terms") var terms: ArticleTerm? = null,
    @SerializedName("entityType") var entityType: String? = "blogPost"
)
