/*
 * Groups the cut-offs for one exam: a list of per-section entries in sectional and one overall
 * entry in overAll, plus two flags whose Kotlin defaults are false.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class ExamCutOffs(

    @field:SerializedName("isSectionalCutOffsAbsent")
    var isSectionalCutOffsAbsent: Boolean = false,

    @field:SerializedName("isAdminNotified")
    var isAdminNotified: Boolean = false,

    @field:SerializedName("sectional")
    var sectional: List<SectionalItem>?,

    @field:SerializedName("overAll")
    var overAll: OverAll?,

)
