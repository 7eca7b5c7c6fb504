/*
 * Describes one doubt category; equality and hashing cover all three fields, so two categories
 * that differ only in isActive are unequal.
 */
package com.dornerio.tbapp.doubt.addDoubtCategory.model

import androidx.annotation.Keep

@Keep
data class DoubtCategory(
    var isActive: Boolean,
    var categoryId: String = "",
    var categoryName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DoubtCategory
        if (isActive != other.isActive) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built with factor 31 in field order, matching equals.
        var result = isActive.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        return result
    }
}
