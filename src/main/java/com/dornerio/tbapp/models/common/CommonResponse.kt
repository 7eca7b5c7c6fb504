/*
 * Id-title pair whose mutable isPrimary flag, false by default, also counts in equality.
 */
package com.dornerio.tbapp.models.common

data class CommonResponse(val id: String, val title: String, var isPrimary: Boolean = false)
