/*
 * Describes one test series from the dashboard list, with its course, exam, sections, features and
 * test counts, all parsed by Gson from JSON.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isLastItem has no SerializedName and is a var, so it can be set after parsing; if the JSON lacks
 * it, it stays false. icon is the only field typed nullable.
 */
@Keep
data class TestSeriesData(
    @SerializedName("colourHex")
    val colourHex: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("description")
    val description: String,
    @SerializedName("exam")
    val exam: Exam,
    @SerializedName("faqs")
    val faqs: Any,
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("freeTestCount")
    val freeTestCount: Int,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("paidTestCount")
    val paidTestCount: Int,
    @SerializedName("sections")
    val sections: List<Section>,
    @SerializedName("seo")
    val seo: Seo,
    @SerializedName("showSyllabus")
    val showSyllabus: Boolean,
    var isLastItem: Boolean = false
)
