/*
 * Immutable value holding an integer title, annotated so code shrinkers keep it.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class InteractiveRenleRel(val title: Int)
