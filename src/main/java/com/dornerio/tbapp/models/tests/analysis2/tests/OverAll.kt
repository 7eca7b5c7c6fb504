/*
 * Overall cut-off entry: a numbered title with its list of CutOffsItem bands, where only title is
 * declared non-null.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class OverAll(

    @field:SerializedName("SNo")
    var sNo: Int?,

    @field:SerializedName("title")
    var title: String,

    @field:SerializedName("cutOffs")
    val cutOffs: List<CutOffsItem>?,

)
