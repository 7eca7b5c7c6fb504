/*
 * One filter category with its test and quiz counts and two mutable flags, isSelected and
 * isChecked, both of which count for equality.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep

@Keep
data class Category(
    val _id: String,
    val name: String,
    val testCount: Int,
    val quizCount: Int,
    var isSelected: Boolean,
    val icon: String = "",
    val isFilter: Boolean,
    var isChecked: Boolean = false
) {
    /**
     * Compares six fields and ignores icon and isFilter, so two categories that differ only in
     * those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (_id != other._id) return false
        if (name != other.name) return false
        if (testCount != other.testCount) return false
        if (quizCount != other.quizCount) return false
        if (isSelected != other.isSelected) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Hashes the same six fields as equals. Because isSelected and isChecked are vars, changing
     * either one alters the hash of an object already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + testCount
        result = 31 * result + quizCount
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

}
