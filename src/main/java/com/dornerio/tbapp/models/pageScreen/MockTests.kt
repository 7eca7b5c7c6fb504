package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * How many mock tests a pass gives: the count as text and as a number, with its title.
 */
@Keep
data class MockTests(
    @field:c_2("count") val count: String?,
    @field:c_2("countInt") val countInt: Int?,
    @field:c_2("title") val title: String?
)
