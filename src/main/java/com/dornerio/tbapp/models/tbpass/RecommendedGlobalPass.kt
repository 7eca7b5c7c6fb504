/*
 * Wraps a pass with an offer image and hex color string, both defaulted.
 */
package com.dornerio.tbapp.models.tbpass

import androidx.annotation.Keep

import com.dornerio.tbapp.models.passes.TBPass

@Keep
data class RecommendedGlobalPass(
    val offerImage: String = "",
    val colorCode: String = "#141042",
    val pass: TBPass
)
