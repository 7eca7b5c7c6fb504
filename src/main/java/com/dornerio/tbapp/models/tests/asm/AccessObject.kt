/*
 * Pairs an Access object with a list of TestSeriesId entries; Gson fills both, and either may be
 * null.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessObject(
    @SerializedName("access")
    val access: Access?,
    @SerializedName("testSeriesIds")
    val testSeriesIds: List<TestSeriesId>?
)
