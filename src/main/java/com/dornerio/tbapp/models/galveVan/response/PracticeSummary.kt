package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PracticeSummary(
    @c_2("summary")
    val summary: Summary
) {
    data class Summary(
        @c_2("accuracy")
        val accuracy: Double?,
        @c_2("correctAttempts")
        val correctAttempts: Int?,
        @c_2("incorrectAttempts")
        val incorrectAttempts: Int?,
        @c_2("speed")
        val speed: Double?,
        @c_2("totalAttempts")
        val totalAttempts: Int
    )
}
