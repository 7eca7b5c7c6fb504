/*
 * Gson model of a student's attempted-test count, access details, stage-wise stats and selected
 * stage and branch.
 */
package com.dornerio.tbapp.models.tests

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The last two fields have no SerializedName, so Gson uses their Kotlin names as keys;
 * selectedStage defaults to "none".
 */
@Keep
data class StudentStats(
    @SerializedName("testsAttempted")
    var testsAttempted: Int,
    @SerializedName("accessDetails")
    var accessDetails: AccessDetails,
    @SerializedName("stageWiseStats")
    var stageWiseStats: List<TestSeriesStageWiseStats>?,
    @SerializedName("selectedStage")
    var selectedStage: String? = "none",
    @SerializedName("selectedBranch")
    var selectedBranch: String?,
    var branchAlreadySelected : Boolean = false,
    var selectedBranchName : String = ""
)
