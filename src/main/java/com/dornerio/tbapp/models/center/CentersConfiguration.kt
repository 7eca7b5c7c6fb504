/*
 * Wraps a nullable list of Center entries, null when not supplied.
 */
package com.dornerio.tbapp.models.center

import androidx.annotation.Keep

@Keep
data class CentersConfiguration(val centers: List<Center>? = null)
