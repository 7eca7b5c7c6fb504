/*
 * Immutable pair of nullable strings, either of which may be null.
 */
package com.dornerio.tbapp.models.selvoLia

data class SectionBlock(
    val id: String?,
    val name: String?
)
