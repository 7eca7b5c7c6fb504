/*
 * Gson-mapped description, logo and title strings; @Keep stops shrinking from renaming fields that
 * Gson reads reflectively.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Og(
    @SerializedName("description")
    val description: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("title")
    val title: String
)
