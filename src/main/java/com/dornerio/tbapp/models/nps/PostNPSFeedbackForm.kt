/*
 * Gson-serialized body for a feedback form, holding a rating, a comment and the options that were
 * chosen.
 */
package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys ffId, mo and docId map to renamed properties, and goalId defaults to an empty
 * string.
 */
@Keep
data class PostNPSFeedbackForm(
    @SerializedName("comment") val comment: String,
    @SerializedName("ffId") val feedbackFormId: String,
    @SerializedName("mo") val markedOptions: List<String>,
    @SerializedName("rating") val rating: Int,
    @SerializedName("submitted") val submitted: Boolean,
    @SerializedName("docId") val goalId: String = ""
)
