/*
 * Wraps a single ClassToReload value in a property named enum.
 */
package com.dornerio.tbapp.models.exam.examScreen

import androidx.annotation.Keep

@Keep
data class RefreshFragment(
    val enum: ClassToReload
)
