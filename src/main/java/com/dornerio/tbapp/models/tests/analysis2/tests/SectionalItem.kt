/*
 * Has the same shape as OverAll but describes one section, and here every field is nullable, title
 * included.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class SectionalItem(

    @field:SerializedName("SNo")
    var sNo: Int?,

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("cutOffs")
    var cutOffs: List<CutOffsItem>?,

)
