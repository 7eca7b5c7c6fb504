package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A test series that gives access to a test.
 */
@Keep
data class TestSeriesId(
    @SerializedName("id")
    val id: String?
)
