package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName as c_2

/**
 * When built without an argument, the list defaults to an empty list, not null.
 */
data class SelbeBexListPageData constructor(
        @c_2("testSeries")
        val testSeriesList: List<SelbeBex> = arrayListOf()
)
