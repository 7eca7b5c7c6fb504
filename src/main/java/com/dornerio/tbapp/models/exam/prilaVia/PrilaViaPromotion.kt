/*
 * Promotion counts, held as nullable strings rather than numbers.
 */
package com.dornerio.tbapp.models.exam.prilaVia

data class PrilaViaPromotion (
    val courseCount : String?,
    val testCount : String?
)
