/*
 * Holds one nullable title, with the equality, copy and toString that a data class provides.
 */
package app.entity

data class EntityInfo(val title: String?)
