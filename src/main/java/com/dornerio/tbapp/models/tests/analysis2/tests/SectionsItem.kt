package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * The isQualifyingSection flag defaults to false, while the counts and title may be null when
 * absent.
 */
data class SectionsItem(

    @field:c_2("isQualifyingSection")
    val isQualifyingSection: Boolean = false,

    @field:c_2("qCount")
    var qCount: Int?,

    @field:c_2("time")
    var time: Int?,

    @field:c_2("title")
    var title: String?,

)
