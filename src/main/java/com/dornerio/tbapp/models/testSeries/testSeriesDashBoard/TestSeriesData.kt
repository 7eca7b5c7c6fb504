package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only icon may be null. isLastItem has no key annotation, defaults to false and is a var, so it
 * is set after construction rather than read from the payload.
 */
@Keep
data class TestSeriesData(
    @c_2("colourHex")
    val colourHex: String,
    @c_2("course")
    val course: Course,
    @c_2("description")
    val description: String,
    @c_2("exam")
    val exam: Exam,
    @c_2("faqs")
    val faqs: Any,
    @c_2("features")
    val features: List<Feature>,
    @c_2("freeTestCount")
    val freeTestCount: Int,
    @c_2("icon")
    val icon: String?,
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("paidTestCount")
    val paidTestCount: Int,
    @c_2("sections")
    val sections: List<Section>,
    @c_2("seo")
    val seo: Seo,
    @c_2("showSyllabus")
    val showSyllabus: Boolean,
    var isLastItem: Boolean = false
)
