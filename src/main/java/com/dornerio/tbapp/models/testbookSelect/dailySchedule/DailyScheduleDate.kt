/*
 * A schedule date carrying a selection flag and a flag marking entries that come from the module
 * list, with hand-written equality.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep
import java.util.Date

@Keep
data class DailyScheduleDate(
    var date: Date,
    var isSelected: Boolean = false,
    var fromModuleList : Boolean = false
) {
    // Equality only considers date and selection state, not fromModuleList
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DailyScheduleDate
        if (date != other.date) return false
        // Because isSelected is a mutable var, toggling it changes both equality and hash, so an
        // instance mutated while inside a hash set or map key can no longer be found.
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Hashes exactly the fields equals compares, so equal objects always produce equal hashes.
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
