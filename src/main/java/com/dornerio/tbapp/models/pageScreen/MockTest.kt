package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The mock tests card of the pass page: test and exam counts, a logo and what the tests include.
 */
@Keep
data class MockTest(
    @field:SerializedName("testCount") val testCount: String?,
    @field:SerializedName("examCount") val examCount: String?,
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("mainContents") val mainContents: List<MainContent?>?,
    @field:SerializedName("subContent") val subContent: List<SubContent?>?
)
