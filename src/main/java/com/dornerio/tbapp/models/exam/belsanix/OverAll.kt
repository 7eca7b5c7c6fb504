/*
 * Holds a serial number with cut-off and title values left untyped as Any.
 */
package com.dornerio.tbapp.models.exam.belsanix

import androidx.annotation.Keep

@Keep
data class OverAll(
    val SNo: Int,
    val cutOffs: Any,
    val title: Any
)
