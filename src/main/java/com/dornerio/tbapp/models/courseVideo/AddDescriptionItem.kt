/*
 * Holds one immutable description string; equality and copying come from the data class.
 */
package com.dornerio.tbapp.models.courseVideo

data class AddDescriptionItem(val description: String)
