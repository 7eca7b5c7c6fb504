package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One section of a subject schedule, as a row of the course page.
 */
@Keep
data class UnpurchasedFilteredSubjectSections(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
