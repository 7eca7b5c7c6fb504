/*
 * Pairs an integer title with a type string that defaults to empty.
 */
package com.dornerio.tbapp.models.dnd.tag

data class DoubtTagHeading(
    val title: Int,
    val type: String = ""
)
