package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The schedule of one subject of a course not yet bought: its sections.
 */
@Keep
data class UnpurchasedFilteredSubject(
    @c_2("data")
    val data: Data?
) {
    @Keep
    data class Data(
        @c_2("sections")
        val sections: List<UnpurchasedFilteredSubjectSections?>?
    )
}
