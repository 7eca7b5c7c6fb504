/*
 * One section of a test series: the JSON keys id, name and shortName fill the renamed fields, plus
 * paid and free test counts.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName

data class SelbeBexSectionData constructor(
        @SerializedName("id")
        val sectionId: String,
        @SerializedName("name")
        val sectionName: String,
        @SerializedName("shortName")
        val sectionShortName: String,
        val paidTestCount: Int = 0,
        val freeTestCount: Int = 0
)
