/*
 * Holds the attended and scholars-won counts as nullable strings, with no serialized-name
 * annotations.
 */
package com.dornerio.tbapp.models.scholarshipTest

import androidx.annotation.Keep

@Keep
data class ScholarshipStats(
        val attendedCount: String?,
        val scholarsWon: String?)
