/*
 * Language-tagged text value, mapped by Gson from the JSON keys language and value.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.google.gson.annotations.SerializedName

data class NameObject(

        @SerializedName("language")
        val language: String,

        @SerializedName("value")
        val value: String
)
