package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * cutOffs and title are typed Any?, so callers must check their shape.
 */
@Keep
data class OverAll(
    @c_2("cutOffs") val cutOffs: Any?,
    @c_2("SNo") val sNo: Int?,
    @c_2("title") val title: Any?
)
