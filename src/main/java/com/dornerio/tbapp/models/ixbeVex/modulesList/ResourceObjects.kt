/*
 * One language-specific resource with a name and url, mapped by Gson from same-named JSON keys.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.google.gson.annotations.SerializedName

data class ResourceObjects(

        @SerializedName("language")
        val language: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("url")
        val url: String
)
