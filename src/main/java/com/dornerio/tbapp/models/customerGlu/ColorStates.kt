/*
 * Holds one dark/light colour pair for applied and one for unapplied.
 */
package com.dornerio.tbapp.models.customerGlu

data class ColorStates(
    val applied: DarkLightState,
    val unapplied: DarkLightState,
)
