/*
 * Gson-mapped details of one test series: ids, colour, icon, course, exam, FAQs, features,
 * sections, SEO data and free and paid counts, plus totalTestCount and attemptedPercent, which
 * carry no SerializedName. Those two sit in the primary constructor, so equals, hashCode and copy
 * count them like the parsed fields. The companion holds the purchase-type strings.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * totalTestCount and attemptedPercent carry no SerializedName and default to 0, so they keep 0 until the
 * app sets them after parsing.
 */
@Keep
data class Details(
    @SerializedName("id")
    var id: String,
    @SerializedName("canPurchaseThrough")
    var canPurchaseThrough: String,
    @SerializedName("colourHex")
    var colourHex: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("description")
    val description: String,
    @SerializedName("exam")
    val exam: Exam,
    @SerializedName("faqDetails")
    val faqDetails: List<FaqDetail>,
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("freeTestCount")
    val freeTestCount: Int,
    @SerializedName("icon")
    val icon: String,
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
    @SerializedName("isFree")
    val isFree: Boolean,
    var totalTestCount : Int = 0,
    var attemptedPercent : Int = 0) {

    /**
     * Plain string values: for example, PURCHASE_TYPE_BOTH is "Both" and PURCHASE_TYPE_INDIVIDUAL
     * is "Individual". Case matters in any String equality check against them.
     */
    companion object {
        const val PURCHASE_TYPE_TBPASS = "TBPass"
        val PURCHASE_TYPE_GLOBAL_PASS = "globalPass"
        const val PURCHASE_TYPE_BOTH = "Both"
        const val PURCHASE_TYPE_INDIVIDUAL = "Individual"

    }
}
