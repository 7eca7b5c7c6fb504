/*
 * Wraps the SuperGroup list; Keep stops code shrinking from removing it.
 */
package com.dornerio.tbapp.models.targetFamilyResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.SuperGroup

@Keep
data class SuperGroupsData(
    val superGroup: List<SuperGroup>
)
