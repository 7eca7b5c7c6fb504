package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The successful students section of the pass page.
 */
@Keep
data class ZalnoTo(
    @field:SerializedName("studentList") val studentList: List<HappyStudent>?
)
