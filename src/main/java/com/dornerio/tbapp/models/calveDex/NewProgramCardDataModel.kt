/*
 * Five nullable strings, all defaulting to null; only the first three can be reassigned.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

@Keep
data class NewProgramCardDataModel(
    var courseName: String? = null,
    var salary: String? = null,
    var productId: String? = null,
    val colorCode: String? = null,
    val productName: String? = null
)
