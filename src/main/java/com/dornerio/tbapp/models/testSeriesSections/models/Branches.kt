package com.dornerio.tbapp.models.testSeriesSections.models

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The label is non-null while the values list may be null, so read branchesList with a null check.
 */
data class Branches(
    @JsonKey("label")
    var branchLabelName: String,
    @JsonKey("values")
    var branchesList: ArrayList<TestSeriesBranchItem>?
)
