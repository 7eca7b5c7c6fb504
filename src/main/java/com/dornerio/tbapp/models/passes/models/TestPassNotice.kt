/*
 * Holds an optional test pass meta value and a mutable bottom margin; the overridden equality and
 * hash both compare these two fields.
 */
package com.dornerio.tbapp.models.passes.models

import com.dornerio.tbapp.models.misc.Student

data class TestPassNotice(
    val currentTestPass: Student.TBPassMeta?,
    var bottomMargin: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TestPassNotice
        if (currentTestPass != other.currentTestPass) return false
        return bottomMargin == other.bottomMargin
    }

    override fun hashCode(): Int {
        // A null pass adds 0, so a null pass with margin 16 hashes to 16; changing bottomMargin
        // changes the hash.
        return (currentTestPass?.hashCode() ?: 0) * 31 + bottomMargin
    }
}
