/*
 * Holds an exam category's id, count and name, plus a mutable position that defaults to -1 when
 * unset.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class Category(val _id: String,
    val count: Int,
    val name: String,
    var pos: Int = -1
) {

    // Equality and hashing ignore the mutable display position.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Category
        if (_id != other._id) return false
        if (count != other.count) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal categories always share a hash.
     */
    override fun hashCode(): Int {
        return (_id.hashCode() * 31 + count) * 31 + name.hashCode()
    }
}
