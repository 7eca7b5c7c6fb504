package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Single log entry; every field is nullable because any key may be missing.
 */
@Keep
data class Log (
    @c_2("at")
    val at: Int?,
    @c_2("t")
    val t: String?,
    @c_2("v")
    val v: String?
)
