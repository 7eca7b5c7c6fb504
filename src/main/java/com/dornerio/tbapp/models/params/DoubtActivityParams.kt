/*
 * Immutable data class holding one DoubtBundle, shaped like AddAnswerActivityParams.
 */
package com.dornerio.tbapp.models.params

import com.dornerio.tbapp.models.bundles.activities.DoubtBundle

data class DoubtActivityParams(val doubtBundle: DoubtBundle)
