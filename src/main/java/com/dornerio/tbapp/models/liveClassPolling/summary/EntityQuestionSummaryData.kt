package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A null or empty prinoVexSummary list means no summaries were returned.
 */
@Keep
data class EntityQuestionSummaryData(
        @c_2("prinoVexSummary")
        val prinoVexSummary: List<PrinoVexSummary>?
)
