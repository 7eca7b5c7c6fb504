package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Solutions (
    @SerializedName("value")
    var value: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("videoSol")
    val videoSol: String = "",
    @SerializedName("tips")
    val tips: ArrayList<TipsAndTricksData>? = null
) {
    // Only the first tip is used
    fun getSelectedLangTips(): TipsAndTricksData? {
        // Returns null both when tips is absent and when it is empty, so callers only need one
        // null check.
        return if (tips != null && tips.isNotEmpty()) {
            tips[0]
        } else {
            null
        }
    }
    /**
     * Returns value as stored, which is empty by default, and never null unless Gson set it so.
     */
    fun getSelectedLangValue(): String {
        return value
    }
    // The language is not used; the single video solution is returned
    fun getSelectedLangVideoSol(lang: String): String {
        return videoSol
    }
}
