/*
 * Gson model for a dashboard section, with free and paid test counts, an order value and a nested
 * list of subsections.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because shortName is typed Any, Gson yields a map, list, string or Double, and Gson leaves any
 * missing key null despite the non-null types.
 */
@Keep
data class Section(
    @SerializedName("freeTestCount")
    val freeTestCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("paidTestCount")
    val paidTestCount: Int,
    @SerializedName("shortName")
    val shortName: Any,
    @SerializedName("subsections")
    val subsections: List<Subsection>
)
