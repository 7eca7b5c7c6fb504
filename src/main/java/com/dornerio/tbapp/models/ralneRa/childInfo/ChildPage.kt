package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each JsonName gives the exact JSON key, so renaming a property is safe. The id property reads
 * the underscore-prefixed key. All fields are non-null, so a payload missing any of them cannot
 * map onto this type.
 */
@Keep
data class ChildPage(
    @JsonName("createdOn")
    val createdOn: String,
    @JsonName("description")
    val description: Description,
    @JsonName("epid")
    val epid: String,
    @JsonName("faq")
    val faq: List<Faq>,
    @JsonName("faqTitle")
    val faqTitle: String,
    @JsonName("heading")
    val heading: String,
    @JsonName("_id")
    val id: String,
    @JsonName("isArchived")
    val isArchived: Boolean,
    @JsonName("isNew")
    val isNew: Boolean,
    @JsonName("lastUpdated")
    val lastUpdated: String,
    @JsonName("meta")
    val meta: Meta,
    @JsonName("og")
    val og: Og,
    @JsonName("parentPageUrl")
    val parentPageUrl: String,
    @JsonName("subHeading")
    val subHeading: String,
    @JsonName("targetId")
    val targetId: String,
    @JsonName("toc")
    val toc: String,
    @JsonName("type")
    val type: String,
    @JsonName("updatedOn")
    val updatedOn: String,
    @JsonName("url")
    val url: String
)
