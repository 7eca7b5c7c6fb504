/*
 * Groups three immutable strings, compared by value as a data class.
 */
package com.dornerio.tbapp.models.velviRa.remoteConfig

data class TalneVikUIConfiguration(
    val free: String,
    val passActive: String,
    val passExpired: String
)
