/*
 * Availability window as two raw strings, plus per-kind module totals in ModuleCount.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

data class Metadata(
        val availableFrom: String,
        val completeBy: String,
        val moduleCount: ModuleCount
)
