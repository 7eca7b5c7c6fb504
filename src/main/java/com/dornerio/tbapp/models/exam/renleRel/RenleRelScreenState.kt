/*
 * Two screen flags, empty and error, both false by default; nothing stops both being true
 * together.
 */
package com.dornerio.tbapp.models.exam.renleRel

import androidx.annotation.Keep

@Keep
data class RenleRelScreenState(
    val isEmptyState: Boolean = false,
    val isErrorState: Boolean = false
)
