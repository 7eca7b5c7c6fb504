package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.google.gson.annotations.SerializedName

/**
 * Only classes carries a SerializedName name; moduleCount and canPurchaseThrough have no defaults and must be
 * supplied.
 */
data class ClassProgressData(
    @SerializedName("class")
    val classes: ClassSummary,
    val moduleCount: Int,
    val canPurchaseThrough: String,
    val classModuleCount: Int = 0,
    val classModulesCompleted: Int = 0
)
