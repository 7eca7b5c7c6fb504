/*
 * Gson model for a subsection that carries its free and paid test counts.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the annotated fields, selected is a mutable var that defaults to false, so it can be
 * toggled after parsing.
 */
@Keep
data class Subsection(
    @SerializedName("name")
    val name: String,
    @SerializedName("freeTestCount")
    val freeTestCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("paidTestCount")
    val paidTestCount: Int,
    var selected : Boolean = false
)
