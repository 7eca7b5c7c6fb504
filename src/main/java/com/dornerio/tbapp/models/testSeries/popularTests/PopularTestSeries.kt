package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One test series in a popular or explore list. The server fields come first in key order; the
 * last four are set on the device (enrolled and super flags, the goal and how many tests the
 * student attempted).
 */
@Keep
data class PopularTestSeries(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("colourHex")
    val colourHex: String?,
    @SerializedName("course")
    val course: Any?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("exam")
    val exam: Any?,
    @SerializedName("faqs")
    val faqs: Any?,
    @SerializedName("features")
    val features: List<Any>?,
    @SerializedName("freeTestCount")
    val freeTestCount: Int?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isFree")
    val isFree: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("paidTestCount")
    val paidTestCount: Int?,
    @SerializedName("sections")
    val sections: List<Any>?,
    @SerializedName("seo")
    val seo: Seo?,
    @SerializedName("showSyllabus")
    val showSyllabus: Boolean?,
    @SerializedName("subsections")
    val subsections: List<Subsection>?,
    @SerializedName("languages")
    val languages: ArrayList<String>?,
    @SerializedName("isEnrolled")
    var isEnrolled: Boolean = false,
    @SerializedName("isSuper")
    var isSuper: Boolean = false,
    @SerializedName("goalId")
    var goalId: String? = null,
    @SerializedName("totalTestCount")
    var totalTestCount: Int = 0,
    /** Device-side: set on a list's first and last entries for their edge styling. */
    var isFirstItem: Boolean = false,
    var isLastItem: Boolean = false,
    /** Device-side: the entry's place in its list, sent with click events. */
    var position: Int = 0
)
