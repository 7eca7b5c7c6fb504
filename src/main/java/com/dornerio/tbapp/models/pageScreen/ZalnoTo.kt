package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The successful students section of the pass page.
 */
@Keep
data class ZalnoTo(
    @field:c_2("studentList") val studentList: List<HappyStudent>?
)
