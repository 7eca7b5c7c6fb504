/*
 * Models a similarity-search reply: a list of matches, each holding a saved question, a doubt, a
 * type string and a float score, plus a nullable flag for showing suggestions.
 */
package com.dornerio.tbapp.models.doubts.similarDoubts

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.DoubtsItem
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData

import com.google.gson.annotations.SerializedName

@Keep
data class SimilarDoubtsResponse(
    @SerializedName("doubtsAndQuestions")
    var doubtsAndQuestions: List<DoubtAndQuestions>,
    @SerializedName("showSuggestions")
    var showSuggestions: Boolean? = false
    ) {

    /**
     * Every property here is declared non-null, but Gson can still leave one null when its key is
     * absent from the JSON.
     */
    @Keep
    data class DoubtAndQuestions(
        @SerializedName("question")
        val question: SavedQuestionListData,
        @SerializedName("doubt")
        val doubt: DoubtsItem,
        @SerializedName("type")
        val type: String,
        @SerializedName("score")
        val score: Float
        )
    }
