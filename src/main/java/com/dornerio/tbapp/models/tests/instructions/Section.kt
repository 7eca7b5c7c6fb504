/*
 * Gson model of one test section read from the JSON keys shown; every field is nullable, so a key
 * missing from the JSON leaves its field null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson reflection still finds
 * its fields.
 */
@Keep
data class Section(
    @SerializedName("instructions") val instructions: Any?,
    @SerializedName("isMAMCQOnly") val isMAMCQOnly: Boolean?,
    @SerializedName("isQualifyingSection") val isQualifyingSection: Boolean?,
    @SerializedName("maxM") val maxM: Float?,
    @SerializedName("minM") val minM: Float?,
    @SerializedName("qCount") val qCount: Int?,
    @SerializedName("SNo") val sNo: Int?,
    @SerializedName("time") val time: Int?,
    @SerializedName("title") val title: String?
)
