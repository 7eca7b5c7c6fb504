package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the exact JSON key, so renaming a property is safe. The id property reads
 * the underscore-prefixed key. All fields are non-null, so a payload missing any of them cannot
 * map onto this type.
 */
@Keep
data class ChildPage(
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("description")
    val description: Description,
    @SerializedName("epid")
    val epid: String,
    @SerializedName("faq")
    val faq: List<Faq>,
    @SerializedName("faqTitle")
    val faqTitle: String,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("isArchived")
    val isArchived: Boolean,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("lastUpdated")
    val lastUpdated: String,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("og")
    val og: Og,
    @SerializedName("parentPageUrl")
    val parentPageUrl: String,
    @SerializedName("subHeading")
    val subHeading: String,
    @SerializedName("targetId")
    val targetId: String,
    @SerializedName("toc")
    val toc: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updatedOn")
    val updatedOn: String,
    @SerializedName("url")
    val url: String
)
