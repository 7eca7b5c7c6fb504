/*
 * Groups schedule entries with a subject-filter list and a flag marking whether filters are
 * present; both lists start empty.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType

class SelvoLiaScheduleItemViewType {
    var sectionList: List<SelvoLiaScheduleItem> = mutableListOf()
    var isFilterPresent: Boolean = false
    var filterList : List<SubjectFilterItemViewType> = mutableListOf()
}
