/*
 * Wraps one visibility flag in its own type, with no default value.
 */
package com.dornerio.tbapp.models.exam.renleRel

import androidx.annotation.Keep

@Keep
data class ShowMore(
    val visible: Boolean
)
