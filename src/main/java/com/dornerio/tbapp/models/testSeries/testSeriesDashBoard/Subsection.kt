/*
 * Holds one subsection of a test series as Gson reads it from JSON, with its free and paid test
 * counts and a sort order.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson fills by reflection; tests is typed
 * Any, so its parsed shape is left untyped.
 */
@Keep
data class Subsection(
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
    @SerializedName("tests")
    val tests: Any
)
