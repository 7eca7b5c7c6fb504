/*
 * Holds one nullable name string, the element type of QuickNavElements' list.
 */
package com.dornerio.tbapp.models.courseResource

import androidx.annotation.Keep

@Keep
data class QuickNavName(
    val quickNavName: String? = null
)
