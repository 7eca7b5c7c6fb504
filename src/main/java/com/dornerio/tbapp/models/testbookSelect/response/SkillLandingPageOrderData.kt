package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep

/**
 * The order list has no default and must be supplied; mivoRaEnrolled falls back to false.
 */
@Keep
data class SkillLandingPageOrderData(
    val order: List<String>,
    val mivoRaEnrolled: Boolean = false
)
