/*
 * Wraps the target list that the response's data field holds.
 */
package com.dornerio.tbapp.models.students

import androidx.annotation.Keep

@Keep
data class CydeFenData(
    val targets: List<StudentTarget>
)
