/*
 * Two-field data class whose equality and copy cover only screen and state.
 */
package app.analytics

data class RenewPassStickyCardEventAttributes(
    var screen: String = "",
    var state : String=""
)
