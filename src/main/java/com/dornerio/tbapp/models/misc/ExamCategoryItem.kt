/*
 * Describes a selectable exam category with an icon, title and subtitle array, compared by value.
 */
package com.dornerio.tbapp.models.misc

data class ExamCategoryItem (val icon:String,val title:String,val subTitle:Array<String>,var isSelected:Boolean) {
    // Arrays are compared and hashed by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (javaClass != other?.javaClass) return false

        other as ExamCategoryItem

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (!subTitle.contentEquals(other.subTitle)) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.contentHashCode()
        // Because isSelected is mutable and hashed, toggling it changes the hash of an item
        // already in a hash set.
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
