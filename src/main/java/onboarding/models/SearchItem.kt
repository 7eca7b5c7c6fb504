/*
 * Holds search text, empty by default, and a mutable private flag defaulting to false.
 */
package onboarding.models

data class SearchItem(
    val text: String = "",
    var isPrivate: Boolean = false
)
