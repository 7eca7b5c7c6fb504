/*
 * Pairs a bold string with its sub string as one immutable value.
 */
package app.forms

data class PitchStringData(
    val boldText: String,
    val subText: String
)
