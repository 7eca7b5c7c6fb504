/*
 * Holds one selectable category with an id, name, selection flag and info text, and compares
 * instances field by field.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep

@Keep
data class CategoryItem(
    val id: Int,
    val name: String,
    var isSelected: Boolean,
    var info: String
) {
    /**
     * Two items are equal only when the other object is exactly this class and all four fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryItem

        if (id != other.id) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Mixes the fields in declaration order with multiplier 31, so changing the mutable isSelected
     * or info also changes the hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }
}
