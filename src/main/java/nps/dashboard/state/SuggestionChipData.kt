/*
 * One suggestion chip with an id and a value; only isSelected is mutable, and it defaults to
 * false.
 */
package nps.dashboard.state

data class SuggestionChipData(
    val id: String,
    val value: String,
    var isSelected: Boolean = false
)
