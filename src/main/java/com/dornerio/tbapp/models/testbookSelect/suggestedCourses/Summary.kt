package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both parts are nullable, so callers must handle a missing module or rating.
 */
@Keep
data class Summary(
    @c_2("module")
    val module: Module?,
    @c_2("rating")
    val rating: Rating?
)
