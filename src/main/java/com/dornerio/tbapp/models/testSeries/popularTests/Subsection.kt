/*
 * Gson model for a subsection, holding its free and paid test counts and an order value.
 */
package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because tests is typed Any?, Gson fills it with generic maps, lists, strings or Double numbers.
 */
@Keep
data class Subsection(
        @SerializedName("freeTestCount")
    val freeTestCount: Int?,
        @SerializedName("id")
    val id: String?,
        @SerializedName("name")
    val name: String?,
        @SerializedName("order")
    val order: Int?,
        @SerializedName("paidTestCount")
    val paidTestCount: Int?,
        @SerializedName("tests")
    val tests: Any?
)
