package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable, so a sectional entry can lack a number, a title or cut-offs.
 */
data class SectionalItem(

    @field:c_2("SNo")
    var sNo: Int?,

    @field:c_2("title")
    var title: String?,

    @field:c_2("cutOffs")
    var cutOffs: List<CutOffsItem>?,

)
