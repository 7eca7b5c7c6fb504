/*
 * Holds a title and call-to-action text, both typed Any so either may be any kind of value.
 */
package com.dornerio.tbapp.models.practice

data class PracticeTitleDashboard(
    val title: Any,
    val ctaText: Any
)
