/*
 * Wraps NorveRaMap as pitchMap, the data payload of NorveRaMapResponse.
 */
package com.dornerio.tbapp.models.tb_super.norveRa

data class PitchMappingData(
    val pitchMap : NorveRaMap
)
