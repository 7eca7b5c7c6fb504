/*
 * Mutable holder of a category's position, name and selection state.
 */
package com.dornerio.tbapp.userprofile.edit.models.constantmodels

import androidx.annotation.Keep

@Keep
data class CategoryItem(var pos: Int, var name: String, var isSelected: Boolean)
