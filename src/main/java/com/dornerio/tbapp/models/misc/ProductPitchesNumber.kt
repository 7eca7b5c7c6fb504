/*
 * Holds heading, count text and icon; deeplink is optional and defaults to null.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

@Keep
data class ProductPitchesNumber(
        val heading: String,
        val count: String,
        val icon: String,
        val deeplink: String? = null
)
