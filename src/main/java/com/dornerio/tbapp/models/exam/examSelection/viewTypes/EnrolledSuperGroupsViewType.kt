/*
 * Wraps an enrolled super-group list with a mutable position. Equality and hashing use both
 * fields, so two instances with equal lists but different positions are unequal.
 */
package com.dornerio.tbapp.models.exam.examSelection.viewTypes

import com.dornerio.tbapp.models.common.SuperGroup

class EnrolledSuperGroupsViewType(
    var enrolledSuperGroupsList: List<SuperGroup>
) {
    var position = 0

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        // The exact runtime class must match, so a subclass instance never equals this one.
        if (EnrolledSuperGroupsViewType::class.java != other?.javaClass) return false

        other as EnrolledSuperGroupsViewType

        if (enrolledSuperGroupsList != other.enrolledSuperGroupsList) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Combines the same two fields equals checks; for example, list hash 5 and position 2 give 31
     * * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = enrolledSuperGroupsList.hashCode()
        result = 31 * result + position
        return result
    }
}
