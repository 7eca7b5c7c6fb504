/*
 * Immutable pairing of a TBPass with a hasTestPass flag, compared by value.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.TBPass

@Keep
data class PassForSelectionInfoCard(
    val tbPass: TBPass,
    val hasTestPass: Boolean
)
