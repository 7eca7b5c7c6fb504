/*
 * Keeps a dark and a light variant of one colour as plain strings.
 */
package com.dornerio.tbapp.models.customerGlu

data class DarkLightState(
    val dark: String,
    val light: String
)
