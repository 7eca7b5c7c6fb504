/*
 * One selectable answer of a form, read from the key "_id", with display text and an active flag,
 * all nullable.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("_id")
    val `id`: String?,
    @SerializedName("text")
    val text: String?
)
