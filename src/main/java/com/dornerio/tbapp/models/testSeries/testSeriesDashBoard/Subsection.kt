package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Subsection(
    @c_2("freeTestCount")
    val freeTestCount: Int,
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("order")
    val order: Int,
    @c_2("paidTestCount")
    val paidTestCount: Int,
    @c_2("tests")
    val tests: Any
)
