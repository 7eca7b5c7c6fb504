/*
 * Holds the quantity and discount bounds as strings, kept under code shrinking.
 */
package com.dornerio.tbapp.models.tbpass

import androidx.annotation.Keep

@Keep
data class GroupPassSeekBarInfo(
    val minQuantity: String,
    val minDiscount: String,
    val maxQuantity: String,
    val maxDiscount: String
)
