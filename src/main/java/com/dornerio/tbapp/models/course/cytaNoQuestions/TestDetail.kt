/*
 * Holds one test's JSON fields for Gson. The JSON key title is read into testName, and pypTag
 * nests a PypTag object.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestDetail(
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("pypTag")
    val pypTag: PypTag,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("testId")
    val testId: String,
    @SerializedName("title")
    val testName: String?
)
