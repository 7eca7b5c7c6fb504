package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * One section of a subject schedule, as a row of the course page.
 */
@Keep
data class UnpurchasedFilteredSubjectSections(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?,
    @c_2("order")
    val order: Int?,
    @c_2("metadata")
    val metadata: Metadata?
)
