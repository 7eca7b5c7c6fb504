/*
 * Keep-annotated holder of a single nullable language string, defaulting to null.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep

@Keep
data class NameItem(
    val language: String? = null
)
