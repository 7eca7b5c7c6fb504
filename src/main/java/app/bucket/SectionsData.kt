/*
 * Describes one section by id and name, with a mutable selection flag.
 */
package app.bucket

data class SectionsData(
    val id: String = "",
    val name: String = "",
    var isSelected: Boolean = false
)
