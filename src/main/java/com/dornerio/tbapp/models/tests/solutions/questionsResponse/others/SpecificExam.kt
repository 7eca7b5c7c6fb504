/*
 * Gson model naming a specific exam.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.others

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Accepts the id under either an "id" or an "_id" key.
 */
@Keep
data class SpecificExam(
    @SerializedName("title")
    var title: String,
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String
)
