/*
 * Section inside a Bucket; all three fields are nullable, so isChosen can be null as well as true
 * or false.
 */
package com.dornerio.tbapp.models.tests.garleLin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isChosen")
    val isChosen: Boolean?,
    @SerializedName("title")
    val title: String?
)
