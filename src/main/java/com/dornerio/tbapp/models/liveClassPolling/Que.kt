/*
 * Gson-mapped poll question with bn, en and hn variants, marking rules (posMarks, negMarks,
 * partialMarks) and flags, all nullable. duration, isAttempted and publishedQuestion have no
 * SerializedName, so Gson's default naming matches them by property name, and isAttempted defaults
 * to false.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion
import com.google.gson.annotations.SerializedName

/**
 * Only isAttempted has a default, so every other property must be passed when a Que is built in
 * Kotlin.
 */
@Keep
data class Que(
    @SerializedName("bn")
    val bn: Bn?,
    @SerializedName("en")
    val en: En?,
    @SerializedName("hn")
    val hn: Hn?,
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
    @SerializedName("mr")
    val mr: Mr?,
    @SerializedName("negMarks")
    val negMarks: Int?,
    @SerializedName("partialMarks")
    val partialMarks: PartialMarks?,
    @SerializedName("posMarks")
    val posMarks: Int?,
    @SerializedName("singlePageComp")
    val singlePageComp: Boolean?,
    @SerializedName("te")
    val te: Te?,
    @SerializedName("type")
    val type: String?,
    val duration: Int?,
    val isAttempted: Boolean = false,
    val publishedQuestion: PublishedQuestion?

)
