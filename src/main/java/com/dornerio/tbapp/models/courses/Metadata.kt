/*
 * Unannotated, so Gson matches JSON keys to these exact property names.
 */
package com.dornerio.tbapp.models.courses

data class Metadata (
        val availableFrom : String,
        val completeBy : String,
        val moduleCount: Map<String, Int>
)
