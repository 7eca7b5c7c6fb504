package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How many mock tests a pass gives: the count as text and as a number, with its title.
 */
@Keep
data class MockTests(
    @field:SerializedName("count") val count: String?,
    @field:SerializedName("countInt") val countInt: Int?,
    @field:SerializedName("title") val title: String?
)
