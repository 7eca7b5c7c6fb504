/*
 * Carries only the identifier of a series' primary category.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class PrimaryCategory(
    val id: String
)
