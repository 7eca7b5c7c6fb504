/*
 * Holds one cut-off band parsed by Gson: a category with optional lower and upper score bounds,
 * each of which may be null.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class CutOffsItem(

    @field:SerializedName("upperBound")
    var upperBound: Float?,

    @field:SerializedName("lowerBound")
    var lowerBound: Float?,

    @field:SerializedName("category")
    var category: String?,

)
