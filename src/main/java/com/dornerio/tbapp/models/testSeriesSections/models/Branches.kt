/*
 * Gson-mapped group of TestSeriesBranchItem values under one label. The JSON keys "label" and
 * "values" differ from the Kotlin property names.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class Branches(
    @SerializedName("label")
    var branchLabelName: String,
    @SerializedName("values")
    var branchesList: ArrayList<TestSeriesBranchItem>?
)
