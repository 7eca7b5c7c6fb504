/*
 * Display state for the filter list, starting empty with no filter present.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

class SubjectFiltersViewType {
    var isFilterPresent: Boolean = false
    var subjectFilters: ArrayList<SubjectFilterItemViewType> = ArrayList()
}
