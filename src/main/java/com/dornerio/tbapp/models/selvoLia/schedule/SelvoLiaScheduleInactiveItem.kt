/*
 * Schedule entry variant adding an availableDate string, empty by default.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

class SelvoLiaScheduleInactiveItem : BaseSelvoLiaScheduleItem() {
    var availableDate: String = ""
}
