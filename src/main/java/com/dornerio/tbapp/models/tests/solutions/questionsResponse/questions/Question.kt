/*
 * Gson model of one solution question, holding its marking settings, flags and its content in
 * ques. Its methods turn that content into display strings. The question HTML and comprehension
 * pass through AppUtils.stripTrailingBreaks, and the options become a two-column table serialized
 * by TestQuestion.ArrayToString.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.TestQuestion

@Keep
data class Question(
    @SerializedName("isNum") val isNum: Boolean = false,
    @SerializedName("partialMarks") val partialMarks: PartialMarks,
    @SerializedName("ques") val ques: QuestionLangContent,
    @SerializedName("singlePageComp") val singlePageComp: Boolean = false,
    @SerializedName("type") val type: String = "",
    @SerializedName("posMarks") val posMarks: Double = 0.0,
    @SerializedName("negMarks") val negMarks: Double = 0.0,
    @SerializedName("isFixedComp") val isFixedComp: Boolean = false,
    @SerializedName("_id") val id: String = "",
    @SerializedName("lang") val lang: String = "",
    @SerializedName("isPartialMarking") val isPartialMarking: Boolean = false,
    var isBookMarked: Boolean,
    @SerializedName("isPersonality") val isPersonalityQuestion: Boolean = false,
) {
    /**
     * Passes ques.comp to AppUtils.stripTrailingBreaks; it is nullable, so a response without a
     * passage hands null to that helper.
     */
    fun getComprehension(): String {
        val lang = ""
        var comp: String? = ""
        if (lang.isEmpty()) {
            comp = ques.comp
        }
        return AppUtils.stripTrailingBreaks(comp)
    }

    /**
     * Returns the question's own HTML from ques.value, with stripTrailingBreaks applied.
     */
    fun getHTMLValue(): String {
        val lang = ""
        var html = ""
        if (lang.isEmpty()) {
            html = AppUtils.stripTrailingBreaks(ques.value)
        }
        return html
    }

    /**
     * Returns null for numeric questions and for a missing or empty option list. Otherwise each
     * option becomes a row of its stripped prompt and its unchanged value, so three options give a
     * 3×2 array before serialization.
     */
    fun getOptionsColumn(): String? {
        val optionsItems = ques.options
        if (isNum || optionsItems == null || optionsItems.isEmpty()) {
            return null
        }
        val optionsArray = Array(size = optionsItems.size) { arrayOfNulls<String>(2) }
        for (i in optionsItems.indices) {
            optionsArray[i][0] = AppUtils.stripTrailingBreaks(optionsItems[i].prompt)
            optionsArray[i][1] =
                optionsItems[i].value
        }
        return TestQuestion.ArrayToString(optionsArray)
    }
}
