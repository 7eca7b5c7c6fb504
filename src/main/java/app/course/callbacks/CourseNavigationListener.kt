/*
 * Callbacks for navigating to a lesson series or opening a URL; both arguments are nullable.
 */
package app.course.callbacks

import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel

interface CourseNavigationListener {
    fun onNavigate(item: MasterclassVideoLessonSeriesDetailModel?)
    fun onUrlOpen(url: String?)
}
