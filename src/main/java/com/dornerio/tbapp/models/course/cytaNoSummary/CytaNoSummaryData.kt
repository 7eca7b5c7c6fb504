/*
 * Gson summary payload with nullable summary and marks. name and headerViewType have no JSON names
 * and default to null.
 */
package com.dornerio.tbapp.models.course.cytaNoSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisHeaderViewType

@Keep
data class CytaNoSummaryData(
    @SerializedName("summary")
    val summary: Summary?,
    @SerializedName("marks")
    val marks: Marks?,
    var name: String? = null,
    var headerViewType: CytaNoAnalysisHeaderViewType? = null
)
