package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * The two flags default to false when the key is absent, but the sectional and overall lists have
 * no default and may be null.
 */
data class ExamCutOffs(

    @field:c_2("isSectionalCutOffsAbsent")
    var isSectionalCutOffsAbsent: Boolean = false,

    @field:c_2("isAdminNotified")
    var isAdminNotified: Boolean = false,

    @field:c_2("sectional")
    var sectional: List<SectionalItem>?,

    @field:c_2("overAll")
    var overAll: OverAll?,

)
