/*
 * Immutable data class holding one DoubtBundle, with value-based equality and copy.
 */
package com.dornerio.tbapp.models.params

import com.dornerio.tbapp.models.bundles.activities.DoubtBundle

data class AddAnswerActivityParams(val doubtBundle: DoubtBundle)
