package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * Here the title is non-null, while SectionalItem allows a null title.
 */
data class OverAll(

    @field:c_2("SNo")
    var sNo: Int?,

    @field:c_2("title")
    var title: String,

    @field:c_2("cutOffs")
    val cutOffs: List<CutOffsItem>?,

)
