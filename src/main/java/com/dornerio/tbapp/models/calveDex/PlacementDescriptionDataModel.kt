/*
 * Wraps a single nullable description string that defaults to null when omitted.
 */
package com.dornerio.tbapp.models.calveDex

data class PlacementDescriptionDataModel (
    val desc : String? = null
    )
