package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName as c_2

/**
 * features and icon may be null; both test counts default to 0 when omitted; sections has no
 * default and must be given.
 */
data class SelbeBexDetails constructor(
        @c_2("id")
        val testSeriesId: String,
        @c_2("name")
        val testSeriesName: String,
        val features: List<TestSeriesFeature>?=null,
        val icon: String?=null,
        val paidTestCount: Int=0,
        val freeTestCount: Int=0,
        val sections: List<SelbeBexSectionData>
)
