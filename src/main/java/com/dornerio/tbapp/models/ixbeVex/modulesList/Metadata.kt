/*
 * Holds availability dates and module counts keyed by string.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

data class Metadata(
    val availableFrom: String,
    val completeBy: String,
    val moduleCount: Map<String, Int>
)
