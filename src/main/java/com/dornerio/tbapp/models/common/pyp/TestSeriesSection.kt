package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class; both fields stay null when
 * absent.
 */
@Keep
data class TestSeriesSection(
        @c_2("count")
    var count: Int?,
        @c_2("section")
    var section: String?
)
