/*
 * Holds one question and answer with its language tag, read by Gson; absent keys leave properties
 * null.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Faq(
    @SerializedName("answer") val answer: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("question") val question: String?
)
