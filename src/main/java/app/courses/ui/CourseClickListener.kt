/*
 * One no-argument callback that a course card calls when its icon is tapped.
 */
package app.courses.ui

interface CourseClickListener {
    fun onClick()
}
