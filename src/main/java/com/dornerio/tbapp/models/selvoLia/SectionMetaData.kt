/*
 * Immutable record of two nullable strings, stored as strings and not parsed here.
 */
package com.dornerio.tbapp.models.selvoLia

data class SectionMetaData(
    val availableFrom: String?,
    val completeBy: String?
)
