/*
 * Wraps the details object of an exam details reply.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class Data(
    val details: Details
)
