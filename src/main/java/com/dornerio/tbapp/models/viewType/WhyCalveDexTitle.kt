/*
 * Holds two mutable Int fields, title and description, each defaulting to 0.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class WhyCalveDexTitle(
    var titleRes: Int = 0,
    var descriptionRes: Int = 0
)
