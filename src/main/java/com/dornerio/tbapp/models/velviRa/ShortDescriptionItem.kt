/*
 * Wraps one short description string, empty by default, kept from shrinking.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class ShortDescriptionItem(
    val shortDescription : String = ""
)
