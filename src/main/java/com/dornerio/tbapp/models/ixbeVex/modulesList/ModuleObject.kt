package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName annotations; fields without them are set in app code
 * rather than read from the payload. courseAccess defaults to true, the opposite of Module, and
 * hasChatReplay stays null until checked.
 */
data class ModuleObject(

        @SerializedName("id")
        val id: String,

        @SerializedName("order")
        val order: Int,

        @SerializedName("type")
        val type: String,

        @SerializedName("completeBy")
        val completeBy: String,

        @SerializedName("startTime")
        val startTime: String,

        @SerializedName("endTime")
        val endTime: String,

        @SerializedName("availableForDownload")
        val availableForDownload: Boolean,

        @SerializedName("availableFrom")
        val availableFrom: String,

        @SerializedName("resourceUrls")
        val resourceUrls: List<List<ResourceObjects>>,

        /* Internal variable => to Save the parent SectionId*/
        var parentSectionId: String,

        /* Internal variable => date used when sorting the modules */
        var dateForSorting: String,

        /* Internal variable => to check course access */
        var courseAccess: Boolean = true,

        /* Internal variable => to show if chat replay present */
        var hasChatReplay: Boolean? = null
)
