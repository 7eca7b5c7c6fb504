/*
 * Wraps an optional list of QuickNavName entries; a missing list stays null.
 */
package com.dornerio.tbapp.models.courseResource

import androidx.annotation.Keep

@Keep
data class QuickNavElements(
    val quickNavList: List<QuickNavName>? = null
)
