package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * totalTestCount and attemptedPercent carry no JsonKey and default to 0, so they keep 0 until the
 * app sets them after parsing.
 */
@Keep
data class Details(
    @JsonKey("id")
    var id: String,
    @JsonKey("canPurchaseThrough")
    var canPurchaseThrough: String,
    @JsonKey("colourHex")
    var colourHex: String,
    @JsonKey("course")
    val course: Course,
    @JsonKey("description")
    val description: String,
    @JsonKey("exam")
    val exam: Exam,
    @JsonKey("faqDetails")
    val faqDetails: List<FaqDetail>,
    @JsonKey("features")
    val features: List<Feature>,
    @JsonKey("freeTestCount")
    val freeTestCount: Int,
    @JsonKey("icon")
    val icon: String,
    @JsonKey("name")
    val name: String,
    @JsonKey("paidTestCount")
    val paidTestCount: Int,
    @JsonKey("sections")
    val sections: List<Section>,
    @JsonKey("seo")
    val seo: Seo,
    @JsonKey("showSyllabus")
    val showSyllabus: Boolean,
    @JsonKey("isFree")
    val isFree: Boolean,
    var totalTestCount : Int = 0,
    var attemptedPercent : Int = 0) {

    /**
     * These strings are the values compared against canPurchaseThrough.
     */
    companion object {
        const val PURCHASE_TYPE_TBPASS = "TBPass"
        /**
         * This one is not const, unlike its siblings, so it is read as a property rather than
         * inlined at compile time.
         */
        val PURCHASE_TYPE_GLOBAL_PASS = "globalPass"
        const val PURCHASE_TYPE_BOTH = "Both"
        const val PURCHASE_TYPE_INDIVIDUAL = "Individual"

    }
}
