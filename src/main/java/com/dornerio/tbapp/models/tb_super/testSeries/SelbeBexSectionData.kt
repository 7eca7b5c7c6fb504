package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName as c_2

/**
 * id, name and shortName are required; both test counts default to 0.
 */
data class SelbeBexSectionData constructor(
        @c_2("id")
        val sectionId: String,
        @c_2("name")
        val sectionName: String,
        @c_2("shortName")
        val sectionShortName: String,
        val paidTestCount: Int = 0,
        val freeTestCount: Int = 0
)
