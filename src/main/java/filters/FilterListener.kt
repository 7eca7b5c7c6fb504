package filters

/**
 * A tap on a subject filter chip: whether it was already selected, the filter's id and the course
 * it belongs to.
 */
interface FilterListener {
    fun onFilterClicked(isSelected: Boolean, filterId: String, courseId: String)
}
