/*
 * Mutable holder of a degree's position, name and selection state.
 */
package com.dornerio.tbapp.userprofile.edit.models.constantmodels

import androidx.annotation.Keep

@Keep
data class DegreeItem(var pos: Int, var name: String, var isSelected: Boolean)
