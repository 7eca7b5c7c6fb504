package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The mock tests card of the pass page: test and exam counts, a logo and what the tests include.
 */
@Keep
data class MockTest(
    @field:c_2("testCount") val testCount: String?,
    @field:c_2("examCount") val examCount: String?,
    @field:c_2("logo") val logo: String?,
    @field:c_2("mainContents") val mainContents: List<MainContent?>?,
    @field:c_2("subContent") val subContent: List<SubContent?>?
)
