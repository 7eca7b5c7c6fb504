/*
 * Gson-mapped page entry with id, name, slug and updatedOn strings; every parameter has a default,
 * so absent keys become empty strings.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildPage(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("updatedOn")
    val updatedOn: String = ""
)
