/*
 * Holds a single id string, which is empty unless one is given.
 */
package com.dornerio.tbapp.models.passes.models

data class TalneVikPitchItem(val id: String = "")
