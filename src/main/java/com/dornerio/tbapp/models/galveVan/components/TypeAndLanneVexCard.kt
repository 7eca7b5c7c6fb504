/*
 * Pairs a LanneVexCard with a practice type string that defaults to empty.
 */
package com.dornerio.tbapp.models.galveVan.components

data class TypeAndLanneVexCard(var practiceCard: LanneVexCard, var practiceType: String = "")
