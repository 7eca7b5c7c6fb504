/*
 * Data class with two required Int counts, plus pypCount, which is null when omitted.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class Stats(
        val studentCount: Int,
        val popularity: Int,
        val pypCount: PypCount? = null
)
