/*
 * Describes one test series: its id and name, read from the JSON keys id and name, optional
 * features and icon, test counts and sections.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName

data class SelbeBexDetails constructor(
        @SerializedName("id")
        val testSeriesId: String,
        @SerializedName("name")
        val testSeriesName: String,
        val features: List<TestSeriesFeature>?=null,
        val icon: String?=null,
        val paidTestCount: Int=0,
        val freeTestCount: Int=0,
        val sections: List<SelbeBexSectionData>
)
