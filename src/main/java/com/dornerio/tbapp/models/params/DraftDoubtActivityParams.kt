/*
 * Wraps one DoubtBundle in a data class, so equality and hashing compare that bundle.
 */
package com.dornerio.tbapp.models.params

import com.dornerio.tbapp.models.bundles.activities.DoubtBundle

data class DraftDoubtActivityParams constructor(
    val doubtBundle: DoubtBundle
)
