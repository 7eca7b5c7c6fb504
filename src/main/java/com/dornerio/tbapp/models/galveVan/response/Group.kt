/*
 * Gson model of a group with id, stage, timestamps, a selection flag and optional properties.
 * Missing keys leave the defaults: empty strings, false, zero or an empty list.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * isLastElement is the only var and has no SerializedName, so code can set it after parsing.
 */
@Keep
data class Group(
    @SerializedName("_id")
    val id: String = "",

    @SerializedName("stage")
    val stage: String = "",

    @SerializedName("createdOn")
    val createdOn: String = "",

    @SerializedName("updatedOn")
    val updatedOn: String = "",

    @SerializedName("properties")
    val properties: Property? = null,

    @SerializedName("isSelected")
    val isSelected: Boolean = false,
    var isLastElement: Boolean = false
) {

    /**
     * Display details; the JSON key "target" fills the targets list.
     */
    @Keep
    data class Property(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("subtitle")
        val subtitle: String? = "",

        @SerializedName("target")
        val targets: ArrayList<Target>? = arrayListOf(),

        @SerializedName("logo")
        val logo: String = "",

        @SerializedName("questionCount")
        val questionCount: Int = 0
    )
}
