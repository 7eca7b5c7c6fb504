/*
 * Holds overall practice attempt figures parsed by Gson from a "summary" object; accuracy and
 * speed come as Doubles here.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeSummary(
    @SerializedName("summary")
    val summary: Summary
) {
    /**
     * Only totalAttempts is non-null; the other figures may be absent and stay null.
     */
    data class Summary(
        @SerializedName("accuracy")
        val accuracy: Double?,
        @SerializedName("correctAttempts")
        val correctAttempts: Int?,
        @SerializedName("incorrectAttempts")
        val incorrectAttempts: Int?,
        @SerializedName("speed")
        val speed: Double?,
        @SerializedName("totalAttempts")
        val totalAttempts: Int
    )
}
