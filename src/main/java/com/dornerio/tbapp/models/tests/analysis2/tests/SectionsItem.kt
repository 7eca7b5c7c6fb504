/*
 * Describes one test section by its title, question count and time, all nullable, plus an
 * isQualifyingSection flag whose Kotlin default is false.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class SectionsItem(

    @field:SerializedName("isQualifyingSection")
    val isQualifyingSection: Boolean = false,

    @field:SerializedName("qCount")
    var qCount: Int?,

    @field:SerializedName("time")
    var time: Int?,

    @field:SerializedName("title")
    var title: String?,

)
