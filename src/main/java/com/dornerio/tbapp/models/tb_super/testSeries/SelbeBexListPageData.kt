/*
 * Holds the test series under the JSON key testSeries, with an empty list by default.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName

data class SelbeBexListPageData constructor(
        @SerializedName("testSeries")
        val testSeriesList: List<SelbeBex> = arrayListOf()
)
