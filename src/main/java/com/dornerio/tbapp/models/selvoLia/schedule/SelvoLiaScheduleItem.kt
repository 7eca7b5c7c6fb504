/*
 * Schedule entry holding item counts, display flags and a parcelable section bundle.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

open class SelvoLiaScheduleItem : BaseSelvoLiaScheduleItem() {
    var totalItems: Int = 0
    var attemptedItems: Int = 0
    var percentage: Int = 0
        get() {
            // Computed on every read from the two counts, e.g. 3 of 8 gives 37.5, truncated to 37.
            return (attemptedItems.times(1.0) / totalItems.times(1.0) * 100).toInt()
        }
    var showDivider: Boolean = true
    var selvoLiaSectionBundle: SelvoLiaSectionBundle = SelvoLiaSectionBundle()
    var isDemoAvailable = false

}
