/*
 * Holds one optional name, null when absent, for a placement support entry.
 */
package com.dornerio.tbapp.models.course

data class PlacementSupportDataItem(
    val name: String? = null
)
