package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only classes carries a c_2 name; moduleCount and canPurchaseThrough have no defaults and must be
 * supplied.
 */
data class ClassProgressData(
    @c_2("class")
    val classes: ClassSummary,
    val moduleCount: Int,
    val canPurchaseThrough: String,
    val classModuleCount: Int = 0,
    val classModulesCompleted: Int = 0
)
