/*
 * Open base type holding mutable index, title and section id strings, each starting empty.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

open class BaseSelvoLiaScheduleItem() {

    var index: String = ""

    var title: String = ""

    var sectionId: String = ""

}
