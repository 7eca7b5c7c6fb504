/*
 * Wraps the list of quick-action entries, read from the JSON key sequence.
 */
package com.dornerio.tbapp.models.dashboard.qab

import androidx.annotation.Keep

@Keep data class QABResponse(
    val sequence: ArrayList<QABDetails>
)
