package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both bounds and the category are nullable, so a consumer must handle a cut-off that has no
 * range.
 */
data class CutOffsItem(

    @field:c_2("upperBound")
    var upperBound: Float?,

    @field:c_2("lowerBound")
    var lowerBound: Float?,

    @field:c_2("category")
    var category: String?,

)
