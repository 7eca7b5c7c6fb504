package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A null or empty prinoVexSummary list means no summaries were returned.
 */
@Keep
data class EntityQuestionSummaryData(
        @SerializedName("prinoVexSummary")
        val prinoVexSummary: List<PrinoVexSummary>?
)
