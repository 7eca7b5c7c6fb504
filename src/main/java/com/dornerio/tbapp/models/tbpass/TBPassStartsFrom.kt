/*
 * Wraps one non-null ValneTro value in its own data class.
 */
package com.dornerio.tbapp.models.tbpass

import com.dornerio.tbapp.models.course.ValneTro

data class TBPassStartsFrom(
    val valneTro: ValneTro
)
