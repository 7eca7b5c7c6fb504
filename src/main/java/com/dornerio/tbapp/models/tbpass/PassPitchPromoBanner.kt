/*
 * Carries a single banner URL string, kept intact under code shrinking.
 */
package com.dornerio.tbapp.models.tbpass

import androidx.annotation.Keep

@Keep
data class PassPitchPromoBanner(
    val bannerUrl: String
)
