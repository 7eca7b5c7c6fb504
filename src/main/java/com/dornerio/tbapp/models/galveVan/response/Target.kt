/*
 * Gson model that pairs an "_id" key with a title, both empty strings when absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(

    @SerializedName("_id")
    val id : String = "",

    @SerializedName("title")
    val title : String = ""
)
