package app.coursestatus

/**
 * The "view all" entry of the popular courses row: PopularCoursesAdapter draws it as the
 * view-all tile that opens the courses tab.
 */
class ViewAllButton
