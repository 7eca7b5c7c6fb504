/*
 * Carries one question as Gson parses it from JSON, with its id, language, positive, negative and
 * partial marking values, content, and several layout flags.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LangFilteredQuestion(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isFixedComp")
    val isFixedComp: Boolean?,
    @SerializedName("isNum")
    val isNum: Boolean?,
    @SerializedName("isPartialMarking")
    val isPartialMarking: Boolean?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("negMarks")
    val negMarks: Float?,
    @SerializedName("partialMarks")
    val partialMarks: PartialMarks?,
    @SerializedName("posMarks")
    val posMarks: Float?,
    @SerializedName("ques")
    val ques: Ques?,
    @SerializedName("singlePageComp")
    val singlePageComp: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("subjectLang")
    val subjectLang: String?,
    @SerializedName("SSSNo")
    val SSSNo: Int=0
)
