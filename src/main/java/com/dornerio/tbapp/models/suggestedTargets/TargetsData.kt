/*
 * Wraps the target list; targets is nullable, so readers must handle null.
 */
package com.dornerio.tbapp.models.suggestedTargets

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.Target

@Keep
data class TargetsData(
    val targets: List<Target>?
)
