/*
 * Details for one class parsed by Gson; the JSON _id key fills _id, and a ClassSlug is nested
 * under classSlug.
 */
package com.dornerio.tbapp.models.course

import com.google.gson.annotations.SerializedName

data class ClassesDetails(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("classSlug")
        val classSlug: ClassSlug,
        @SerializedName("pageId")
        val pageId: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("exam")
        val exam: String
)
